/*
 * Keeps a foreground notification up while the radio stream plays; the service never touches the
 * player itself. Each start creates the notification channel, then builds a notification whose
 * RESUME and STOP actions reopen MainActivity with a "stop" extra of 0 or 1, which
 * MainActivity.onNewIntent reads. MainActivity starts this service once the stream is prepared and
 * stops it when playback ends.
 */
package com.ms.rozzyvillageradio;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

public class BackgroundService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        throw null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // On Android 8.0 and later the channel must exist before the notification is posted, and
        // creating it again with the same id has no effect.
        createNotificationChannel();

        Intent notificationIntent = new Intent(this, MainActivity.class);

        notificationIntent.putExtra("stop", 0);
        // Request codes 0 here and 1 for STOP keep the two PendingIntents apart, because the
        // system ignores extras when it matches intents.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        Intent stopIntent = new Intent(this, MainActivity.class);
        stopIntent.putExtra("stop", 1);
        PendingIntent stopPendingIntent = PendingIntent.getActivity(this, 1, stopIntent, PendingIntent.FLAG_IMMUTABLE);


        // "ChannelId1" must equal the id used in createNotificationChannel.
        Notification notification = new NotificationCompat.Builder(this, "ChannelId1")
                .setContentTitle("Example Venue")
                .setContentText("Streaming is live!")
                .setSmallIcon(R.drawable.logo)
                .addAction(R.mipmap.ic_launcher, "RESUME", pendingIntent)
                .addAction(R.mipmap.ic_launcher, "STOP", stopPendingIntent)
                .build();

        // After startForegroundService, this call must come promptly or the system stops the app.
        startForeground(1, notification);


        // The player dies with the app's process, so a killed service is not restarted and shows
        // no notification for a stream that no longer plays.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        stopSelf();

        super.onDestroy();
    }



    public void createNotificationChannel(){
        // Notification channels exist only from API 26 (Android 8.0).
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannel serviceChannel = new NotificationChannel("ChannelId1", "RADIO BACKGROUND", NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);
        }
    }
}
