/*
 * Robolectric tests for startup: the splash screen's logo and its hand-off to the home screen, the
 * full-screen window flags on both screens, and the home screen's microphone request. Each test
 * builds its screens fresh with setup() and reads their state through Robolectric shadows.
 */
package com.ms.rozzyvillageradio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Start: the splash, full screen and the microphone request. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensHomeAfterTwoSecondsAndFinishes() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The logo is found by position as the first child of the content root's first child, so
        // this depends on the splash layout's order.
        ImageView logo = (ImageView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(R.drawable.logo, shadowOf(logo.getDrawable()).getCreatedFromResId());
        Intent next = null;
        // The loop sleeps 100 ms of real time and idles the main looper on each pass, for at most
        // 10 seconds. After that next stays null and assertNotNull fails.
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadow.getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAndHomeGoFullScreen() {
        for (Class<? extends Activity> screen : Arrays.asList(SplashActivity.class, MainActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // A bitwise check: other window flags may also be set, but FLAG_FULLSCREEN must be
            // among them.
            assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
            // An exact match: the visibility must be hide-navigation plus immersive, with no other
            // bit set.
            assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE,
                    activity.getWindow().getDecorView().getSystemUiVisibility());
        }
    }

    @Test
    public void homeAsksForTheMicrophone() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The last request made during setup must ask for RECORD_AUDIO alone, with no other
        // permission.
        assertArrayEquals(new String[] {Manifest.permission.RECORD_AUDIO},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
    }
}
