/*
 * Keeps an ongoing notification that shows the current Wi-Fi SSID and IP address. onReceive reacts
 * only to the connectivity-change broadcast. shownDetails then decides what to show from the
 * active network type, the Wi-Fi details and the favorite-only setting. showNotification builds
 * the notification and posts it under a fixed id, so each update replaces the one before. Tapping
 * it opens MainActivity.
 */
package app.wifi;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.landeren.adbwifi.MainActivity;
import com.landeren.adbwifi.R;

public class WifiReceiver extends BroadcastReceiver {

    public static Notification buildNotification(Context context, WifiDetails wifiDetails){

        // With no details only the title is set, and the text stays null.
        String title = null;
        String text = null;
        if(wifiDetails == null){
            title = "There is no valid WiFi connection";
        }else {
            title = "SSID : " + wifiDetails.ssid;
            text = "IP : " + wifiDetails.ipAddress;
        }
        String appName = context.getString(R.string.app_name);
        Intent notificationIntent = new Intent(context, MainActivity.class);
        // The fixed request code 101 with FLAG_UPDATE_CURRENT reuses one PendingIntent across
        // updates instead of creating a new one each time.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 101, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder;
        // From API 26 on, a notification needs a channel. The app name serves as the channel id,
        // so repeated calls reuse the same channel instead of adding new ones.
        if(Build.VERSION.SDK_INT >= 26) {
            String channelName = appName + "_channel";
            final NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(appName, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(appName);
            notificationChannel.enableLights(true);
            notificationChannel.setShowBadge(false);
            notificationChannel.enableVibration(false);
            // Vibration is disabled on the channel, and the builder below also sets a zero
            // pattern.
            notificationChannel.setVibrationPattern(new long[]{ 0 });
            mNotificationManager.createNotificationChannel(notificationChannel);
            builder = new NotificationCompat.Builder(context, appName);
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setContentTitle(title);
            builder.setContentText(text);
            builder.setChannelId(appName);
            builder.setAutoCancel(false);
            builder.setSound(null);

            // The notification is ongoing and not auto-cancelled, so a swipe cannot dismiss it and
            // a tap leaves it in place.
            builder.setOngoing(true);
            long[] vibrationPattern = {0};
            builder.setVibrate(vibrationPattern);
        }else{
            // Below API 26 NotificationCompat ignores the channel id, so an empty one is passed.
            builder = new NotificationCompat.Builder(context, "");
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setContentTitle(title);
            builder.setContentText(text);
            builder.setAutoCancel(false);
            builder.setOngoing(true);
        }
        builder.setContentIntent(pendingIntent);
        builder.setDefaults(Notification.DEFAULT_SOUND);
        return builder.build();
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // Other actions delivered to this receiver leave the notification unchanged.
        if (action.equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
            showNotification(context, shownDetails(context));
        }
    }

    /**
     * The details the notification shows for the current connection, or null for no valid
     * connection.
     */
    public static WifiDetails shownDetails(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // connStatus is 0 for no network or another type, 1 for Wi-Fi and 2 for mobile; only 1
        // leads to details, so mobile and no network both show the no-connection title.
        int connStatus = 0;
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null)
        {
            if(activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
            {
                connStatus = 1;
            }else if(activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
            {
                connStatus = 2;
            }
        }
        if(connStatus == 1){
            // fetchCurrent gives null without a joined network or on error, and that null is
            // passed through as no valid connection.
            WifiDetails wifiDetails = WifiDetails.fetchCurrent(context);
            boolean favoriteOnly = AppSettings.isFavoriteOnly(context);
            // When favoriteOnly is true and the SSID is not a favorite, the no-connection text is
            // shown. Otherwise the details are shown, or the no-connection text if
            // fetchCurrent returned null.
            if(favoriteOnly && wifiDetails!=null && !FavoriteDatabase.isFavorite(context,wifiDetails.ssid)){
                return null;
            }else {
                return wifiDetails;
            }
        }else{
            return null;
        }
    }
    public static void showNotification(Context context, WifiDetails details){
        Notification notification = buildNotification(context, details);
        final NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 100 means each call replaces the notification shown before rather than
        // adding another.
        mNotificationManager.notify(100, notification);
    }
}
