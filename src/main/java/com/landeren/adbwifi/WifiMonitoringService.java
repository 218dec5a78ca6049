package com.landeren.adbwifi;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

import app.wifi.WifiReceiver;

/**
 * Holds the ongoing notification while the notification switch is on. It starts in the foreground
 * with the current connection, and its WifiReceiver keeps notification 100 in step with each
 * connectivity change.
 */
public class WifiMonitoringService extends Service
{
    public static boolean isRunning = false;

    public WifiReceiver wifiReceiver;

    @Override
    public void onCreate()
    {
        super.onCreate();
        isRunning = true;

        startForeground(100, WifiReceiver.buildNotification(this, WifiReceiver.shownDetails(this)));

        wifiReceiver = new WifiReceiver();
        registerReceiver(wifiReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onDestroy()
    {
        unregisterReceiver(wifiReceiver);
        stopForeground(true);
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
