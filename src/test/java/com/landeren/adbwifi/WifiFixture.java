/*
 * Static helpers that set the phone's state on Robolectric shadows before a test starts an
 * activity or service. They grant both location permissions, set the Wi-Fi connection and active
 * network, write favourites straight into FavoriteDatabase's table and make scan results. connect
 * replaces the shadows' connection and network state on each call, so tests call it again to
 * change networks and then send a connectivity broadcast.
 */
package com.landeren.adbwifi;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import app.wifi.FavoriteDatabase;

import java.net.InetAddress;

/** Sets the phone's Wi-Fi state on Robolectric's shadows. */
public final class WifiFixture {
    private WifiFixture() {
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public static WifiManager wifiManager() {
        return (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
    }

    public static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Connects to Wi-Fi network ssid with address ip; a null ssid leaves the phone on mobile data with no Wi-Fi. */
    public static void connect(String ssid, String ip) throws Exception {
        // A fresh WifiInfo on each call, so a null ssid carries over none of the previous
        // connect's SSID, address or network id.
        WifiInfo info = ShadowWifiInfo.newInstance();
        if (ssid != null) {
            shadowOf(info).setSSID(ssid);
            shadowOf(info).setInetAddress(InetAddress.getByName(ip));
            // Network id 1 marks a configured network; an id of -1 makes fetchCurrent return null.
            shadowOf(info).setNetworkId(1);
        }
        shadowOf(wifiManager()).setConnectionInfo(info);
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is Wi-Fi when an ssid is given and mobile otherwise, and it is
        // CONNECTED in both cases, so the app always sees a live connection.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ssid != null ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true,
                NetworkInfo.State.CONNECTED));
    }

    /** Stores ssid in the favourites table, as the editors do. */
    public static void storeFavorite(String ssid) {
        FavoriteDatabase db = new FavoriteDatabase(app());
        // ssid and an empty bsid are bound as parameters, favourite is fixed at 1, and the write
        // goes through the database's own handle and table name before closing it.
        db.database.execSQL("INSERT INTO " + db.tableName + "(ssid, bsid, favorite) VALUES(?, ?, 1)", new Object[]{ssid, ""});
        db.close();
    }

    public static ScanResult scanResult(String ssid, String bssid, int level) {
        // Every scan result has the same fixed frequency and empty capabilities; only ssid, bssid
        // and level vary.
        return ShadowScanResult.newInstance(ssid, bssid, "", level, 2412);
    }
}
