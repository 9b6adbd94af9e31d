/*
 * Robolectric tests for the stream player on the home screen, the foreground service and its
 * notification actions. MainActivity.mediaPlayer is static and shared, so tearDown releases and
 * clears it, which stops a player from one test reaching the next. setUp registers the stream with
 * Robolectric's media player before the activity is built. Most tests tap play and idle the main
 * looper so that the prepared callback runs, then check the player state, the button background
 * and the service intents. The controller is kept so that notification intents can reach the same
 * activity through onNewIntent.
 */
package com.ms.rozzyvillageradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The player: play, the foreground notification, stop, STOP / RESUME, back, visualizer. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * The tests assert that the player's data source equals this, so it must match the address the
     * app plays.
     */
    private static final String STREAM = "https://centova4.cheapshoutcast.com/proxy/examplevenue/stream";

    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private View playButton;

    @Before
    public void setUp() {
        // Robolectric's player plays what the test registers for the stream address.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(STREAM), new ShadowMediaPlayer.MediaInfo(60000, 0));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        playButton = main.findViewById(R.id.playButton);
    }

    @After
    public void tearDown() {
        if (MainActivity.mediaPlayer != null) {
            MainActivity.mediaPlayer.release();
            MainActivity.mediaPlayer = null;
        }
    }

    /**
     * The button's background resource tells the two states apart: stop_selector while playing,
     * play_selector2 when stopped.
     */
    private int backgroundOf(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** Taps play and lets the main thread run what was posted to it, such as the prepared stream. */
    private void tapAndIdle() {
        playButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call removes one recorded stop. If no service was stopped, getNextStoppedService
     * returns null and this throws.
     */
    private String nextServiceStopped() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName();
    }

    /**
     * Each call removes one recorded start, and it throws in the same way if nothing was started.
     */
    private String nextServiceStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName();
    }

    /**
     * Builds the service directly and runs onStartCommand with flags 0 and startId 1, then returns
     * the notification it passed to startForeground.
     */
    private Notification startService() {
        BackgroundService service = Robolectric.buildService(BackgroundService.class).create().startCommand(0, 1).get();
        return shadowOf(service).getLastForegroundNotification();
    }

    /**
     * Reads the private visualizer field by reflection. A null value means no Visualizer is
     * attached to an audio session.
     */
    private Visualizer attachedVisualizer() throws Exception {
        Field field = main.blastVisualizer.getClass().getDeclaredField("visualizer");
        field.setAccessible(true);
        return (Visualizer) field.get(main.blastVisualizer);
    }

    @Test
    public void playStartsTheStreamAndTheService() {
        // There is no idle before the state check, so the player is read while it is still
        // preparing.
        playButton.performClick();
        MediaPlayer player = MainActivity.mediaPlayer;
        // The tap returns while the stream is still buffering; it plays once prepared.
        assertEquals(ShadowMediaPlayer.State.PREPARING, shadowOf(player).getState());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DataSource.toDataSource(STREAM), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        // This background is set after play, which is the state the second tap toggles back from.
        assertEquals(R.drawable.stop_selector, backgroundOf(playButton));
        assertEquals(BackgroundService.class.getName(), nextServiceStarted());
    }

    @Test
    public void serviceShowsTheForegroundNotification() {
        Notification notification = startService();
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel("ChannelId1"));
        assertEquals("ChannelId1", notification.getChannelId());
        assertEquals("Example Venue", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Streaming is live!", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.logo, notification.getSmallIcon().getResId());
        // The tests depend on the action order: index 0 is RESUME and index 1 is STOP.
        assertEquals("RESUME", notification.actions[0].title);
        assertEquals("STOP", notification.actions[1].title);
    }

    @Test
    public void secondTapStopsTheStreamAndTheService() {
        tapAndIdle();
        MediaPlayer player = MainActivity.mediaPlayer;
        // No idle is needed here, because the stop takes effect before the click returns.
        playButton.performClick();
        assertNull(MainActivity.mediaPlayer);
        // END is the shadow's state after release, so the old player has been released, not only
        // stopped.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertEquals(R.drawable.play_selector2, backgroundOf(playButton));
        assertEquals(BackgroundService.class.getName(), nextServiceStopped());
    }

    @Test
    public void notificationStopActionStopsAndResumeOnlyShowsTheScreen() throws Exception {
        tapAndIdle();
        Notification notification = startService();
        // getSavedIntent returns the intent wrapped inside each action's PendingIntent.
        Intent resume = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        Intent stop = shadowOf(notification.actions[1].actionIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), stop.getComponent().getClassName());
        // Only a singleTop MainActivity takes the action's intent in onNewIntent.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP,
                main.getPackageManager().getActivityInfo(stop.getComponent(), 0).launchMode);

        // newIntent delivers the intent to the running activity's onNewIntent. RESUME must leave
        // the already-playing stream untouched.
        controller.newIntent(resume);
        assertTrue(MainActivity.mediaPlayer.isPlaying());
        controller.newIntent(stop);
        assertNull(MainActivity.mediaPlayer);
        assertEquals(R.drawable.play_selector2, backgroundOf(playButton));
    }

    @Test
    public void backReleasesThePlayerStopsTheServiceAndFinishes() {
        tapAndIdle();
        MediaPlayer player = MainActivity.mediaPlayer;
        // Back is expected to both clean up the player and finish the activity, not only to
        // finish.
        main.onBackPressed();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertNull(MainActivity.mediaPlayer);
        assertEquals(BackgroundService.class.getName(), nextServiceStopped());
        assertTrue(main.isFinishing());
    }

    @Test
    public void visualizerIsAttachedOnPlayAndReleasedOnStop() throws Exception {
        assertNull(attachedVisualizer());
        tapAndIdle();
        Visualizer visualizer = attachedVisualizer();
        // The Visualizer has to be both created and enabled once the stream plays.
        assertTrue(visualizer.getEnabled());
        playButton.performClick();
        assertNull(attachedVisualizer());
        // A released Visualizer refuses every call.
        assertThrows(IllegalStateException.class, visualizer::getEnabled);
    }
}
