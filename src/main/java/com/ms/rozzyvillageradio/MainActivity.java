/*
 * Plays the station's live stream on the home screen and shows it in an audio visualizer. A tap on
 * the play button creates a MediaPlayer, prepares the stream asynchronously and, once it is
 * prepared, starts playback and the foreground BackgroundService. A second tap releases the player
 * and then stops the service. The service notification's STOP action returns here through
 * onNewIntent with "stop" set to 1, which runs the same toggle, and the back key releases the
 * player, stops the service and finishes. The `play` flag and the shared player together decide
 * which branch of the toggle runs.
 */
package com.ms.rozzyvillageradio;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.gauravk.audiovisualizer.visualizer.BlastVisualizer;
import com.google.android.material.navigation.NavigationView;

import java.io.IOException;

/**
 * Home screen with the radio player. The player is static, so it is shared across instances of
 * this activity.
 */
public class MainActivity extends AppCompatActivity implements DrawerAction {

    public NavigationView navigationView;
    public ImageButton button;
    public DrawerLayout drawerLayout;
    public BlastVisualizer blastVisualizer;
    public TextView textView;
    /**
     * Null whenever nothing is playing: it is set to null after each release, here and in
     * onBackPressed.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Per instance and false on creation, so a new instance of this activity starts in the "not
     * playing" state even if the shared player is still set.
     */
    boolean play = false;
    /**
     * Created in onCreate so stopService has a target even before the stream ever started; the
     * prepared listener assigns it again with an equal intent.
     */
    Intent intent;
    /**
     * The visualizer reads the player's audio session, and on Android this needs the record-audio
     * permission.
     */
    String[] permission = {Manifest.permission.RECORD_AUDIO};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Called after setContentView so the flags apply to the window that holds the inflated
        // layout.
        makeFullScreen();

        drawerLayout = findViewById(R.id.drawerLayout);
        navigationView = findViewById(R.id.nav_view);

        // Must run after drawerLayout and navigationView are assigned, because the listener keeps
        // both.
        navigationEventDrawer();

        blastVisualizer = findViewById(R.id.blast);
        intent = new Intent(this, BackgroundService.class);


        button = findViewById(R.id.playButton);

        textView = findViewById(R.id.labelSite);
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); //SETTA LA STRING DI TEXTVIEW UNDERLINED


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runtime permission requests exist only from API 23; 80 is the request code reported
            // back with the result.
            requestPermissions(permission, 80);
        }
    }

    /**
     * Hands the page to whatever app handles ACTION_VIEW for the URI, usually a browser; the
     * social links below work the same way.
     */
    public void openSite(View v){
        Uri uri = Uri.parse("https://venue.example/");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    public void openFb(View v){
        Uri uri = Uri.parse("https://www.facebook.com/ExampleVenue");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    public void openTwitter(View v){
        Uri uri = Uri.parse("https://twitter.com/examplevenue");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    public void openYouTube(View v){
        Uri uri = Uri.parse("https://www.youtube.com/channel/CHANNEL_ID");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }


    public void makeFullScreen(){
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Below KitKat only the navigation bar can be hidden; from KitKat on the immersive flag
        // keeps it hidden while the user interacts with the screen.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            View view = this.getWindow().getDecorView();
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }else{
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    public void onBackPressed() {

        // Releasing here stops the stream on back, and stopping the service removes its
        // notification; the activity then finishes instead of going back.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            stopService(intent);
        }
        finish();
    }

    /**
     * Starts and stops the stream on each tap. The view passed in must be the play button, because
     * its background is changed.
     */
    public void play(View view) {

        // First tap, or the first tap after a stop: build and prepare a new player.
        if (play == false) {
            play = true;
            // The stop icon appears at once, before the stream has buffered.
            view.setBackground(this.getDrawable(R.drawable.stop_selector));

            mediaPlayer = new MediaPlayer();
            // Routes the stream through the music volume stream.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            try {
                mediaPlayer.setDataSource("https://centova4.cheapshoutcast.com/proxy/examplevenue/stream");
                // The network stream is buffered off the UI thread; playback starts once it is
                // prepared. A player released before that is never started.
                mediaPlayer.setOnPreparedListener(preparedPlayer -> {
                    mediaPlayer.setLooping(true);
                    int audioSessionId = mediaPlayer.getAudioSessionId();
                    if (audioSessionId != -1)
                        blastVisualizer.setAudioSessionId(audioSessionId);
                    mediaPlayer.start();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // From API 26 a background-started service must be started as a foreground
                        // service; BackgroundService calls startForeground in onStartCommand to
                        // meet that.
                        startForegroundService(intent = new Intent(this, BackgroundService.class));
                    } else {
                        startService(intent = new Intent(this, BackgroundService.class));

                    }
                });
                // Returns at once; the listener above runs once buffering is done.
                mediaPlayer.prepareAsync();

            } catch (IOException e) {
                // If setDataSource fails, play stays true and the player is not null, so the next
                // tap takes the release branch and resets the button.
                e.printStackTrace();
            }

        } else if(play == true && mediaPlayer != null){
                // Runs only while a player exists; if play is true but the player is null, for
                // example after onBackPressed, the tap does nothing.
                mediaPlayer.release();
                mediaPlayer = null;
                play = false;
                // The visualizer is released along with the player, so the next start attaches it
                // to the new session.
                blastVisualizer.release();
                view.setBackground(this.getDrawable(R.drawable.play_selector2));

            try{
                // Waits 2000 ms on the calling thread before the service and its notification are
                // stopped.
                Thread.sleep(2000);
                stopService(intent);
            }catch (InterruptedException e){
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void onNewIntent(Intent newIntent) {
        // RESUME sends 0 and a missing extra also reads as 0; only STOP's 1 toggles playback.
        int value = newIntent.getIntExtra("stop", 0);
        System.out.println("STOP VALUE = " + value);
        if(value == 1){
             // With play true this releases the stream; if this instance's play flag is false, the
             // same call starts a new stream instead.
             play(button);
        }
        super.onNewIntent(newIntent);
    }


    @Override
    public void openDrawer(View view) {
        drawerLayout.openDrawer((GravityCompat.START));
    }

    @Override
    public void closeDrawer(View view) {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void navigationEventDrawer() {
        NavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener =
                new MyNavigationListner(drawerLayout, this, navigationView);
        navigationView.setNavigationItemSelectedListener(navigationItemSelectedListener);

        // Checks home here, since MainActivity does not call setCheckedItem in onCreate.
        navigationView.setCheckedItem(R.id.home);

    }

}
