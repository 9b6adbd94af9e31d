/*
 * Shows a full-screen splash, then opens MainActivity after a pause. onCreate sets the layout,
 * hides the system bars, builds the MainActivity intent and starts MyAsynck, whose background
 * thread sleeps 2000 ms, starts that intent and finishes the splash. The intent has to exist
 * before execute, since doInBackground reads the field. onDestroy cancels the task.
 */
package com.ms.rozzyvillageradio;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {
    Intent intent;
    MyAsynck task;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);
        makeFullScreen();
        intent = new Intent(SplashActivity.this, MainActivity.class);
        task = (MyAsynck) new MyAsynck().execute();
    }

    @Override
    protected void onDestroy() {
        // A splash left during the wait interrupts the task's sleep, so home is not opened.
        task.cancel(true);
        super.onDestroy();
    }

    public void makeFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Below KitKat only the navigation bar is hidden; from KitKat on SYSTEM_UI_FLAG_IMMERSIVE
        // is added, which keeps the bar hidden while the user touches the screen until they swipe
        // from the edge.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            View v = getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else {
            View decorView = getWindow().getDecorView();
            int uiOptions =
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_IMMERSIVE;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    public class MyAsynck extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] objects) {
            try {
                Thread.sleep(2000);
                startActivity(intent);
                finish();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
