/*
 * Robolectric tests that drive MainActivity through its lifecycle, with the Wi-Fi state and
 * location permission set by WifiFixture, then read the bound views. They cover the connected and
 * unconnected screens, the redraw on a connectivity broadcast and the favourites-only switch. They
 * also cover the permission flow, with request code 111 and its two denial dialogs. Broadcasts
 * reach the activity only when the main looper is idled, so each assertion after a broadcast
 * depends on that idle.
 */
package com.landeren.adbwifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.ui.databinding.SettingsBinding;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Both location permissions, in the order that the permanent-denial test passes them to
     * onRequestPermissionsResult.
     */
    private static final String[] LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * setup runs create, start, postCreate, resume and visible, so the screen is drawn before a
     * test reads it.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the resource id that the status icon's drawable was created from, so tests can
     * compare it with R.drawable values.
     */
    private static int iconOf(MainActivity activity) {
        return shadowOf(activity.binding.imgConnectStatus.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsConnectedWifiWithAdbCommandAndLoadsTheBanner() throws Exception {
        WifiFixture.grantLocation();
        WifiFixture.connect("Home", "192.168.1.5");
        MainActivity activity = start();
        // The binding the activity holds must be the SettingsBinding implementation.
        assertTrue(activity.binding instanceof SettingsBinding);
        assertEquals("Home", activity.binding.tvSsid.getText().toString());
        assertEquals("192.168.1.5", activity.binding.tvIpAddress.getText().toString());
        // The message must embed the address, with port 5555, in an adb connect command.
        assertTrue(activity.binding.tvMessage.getText().toString().contains("adb connect 192.168.1.5:5555"));
        assertEquals(R.drawable.ic_bug_connect_on, iconOf(activity));
        // The activity's adView field must be the very banner held by the binding.
        assertSame(activity.binding.adView, activity.adView);
    }

    @Test
    public void showsNoWifiThenRedrawsOnConnectivityBroadcast() throws Exception {
        WifiFixture.grantLocation();
        // A null SSID leaves the phone on mobile data, so the screen shows the placeholders and
        // the off icon.
        WifiFixture.connect(null, null);
        MainActivity activity = start();
        assertEquals(activity.getString(R.string.message_3), activity.binding.tvIpAddress.getText().toString());
        assertEquals("--", activity.binding.tvSsid.getText().toString());
        assertEquals(activity.getString(R.string.message_2), activity.binding.tvMessage.getText().toString());
        assertEquals(R.drawable.ic_bug_connect_off, iconOf(activity));

        WifiFixture.connect("Office", "10.0.0.7");
        // The broadcast waits on the main looper; idling it lets the activity's receiver redraw
        // with the Office network.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Office", activity.binding.tvSsid.getText().toString());
        assertEquals(R.drawable.ic_bug_connect_on, iconOf(activity));
    }

    @Test
    public void favoritesOnlyShowsOnlyFavoriteNetworks() throws Exception {
        WifiFixture.grantLocation();
        WifiFixture.connect("Home", "192.168.1.5");
        MainActivity activity = start();
        // Turning favourites-only on while Home isn't stored hides the connection at once:
        // placeholder SSID, off icon and no favourite indicator.
        activity.binding.switchFavorite.setChecked(true);
        assertEquals("--", activity.binding.tvSsid.getText().toString());
        assertEquals(R.drawable.ic_bug_connect_off, iconOf(activity));
        assertEquals(View.GONE, activity.binding.favoriteIndicator.getVisibility());

        // Storing Home and broadcasting again brings the network back, this time with the
        // favourite indicator visible.
        WifiFixture.storeFavorite("Home");
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Home", activity.binding.tvSsid.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.favoriteIndicator.getVisibility());
    }

    @Test
    public void asksForLocationAndDrawsOnceGranted() throws Exception {
        WifiFixture.connect("Home", "192.168.1.5");
        MainActivity activity = start();
        // Without location granted, starting the activity requests it with code 111 and leaves the
        // SSID text empty.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(111, request.requestCode);
        assertEquals("", activity.binding.tvSsid.getText().toString());

        WifiFixture.grantLocation();
        // Granting the permission and reporting the result by hand draws the screen straight away,
        // with no broadcast needed.
        activity.onRequestPermissionsResult(111, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("Home", activity.binding.tvSsid.getText().toString());
    }

    @Test
    public void deniedLocationAsksAgainOrExits() throws Exception {
        MainActivity activity = start();
        // With a rationale allowed, a denial shows the msg_app_permission2 dialog, and its
        // negative button finishes the activity.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION[0], true);
        activity.onRequestPermissionsResult(111, new String[]{LOCATION[0]}, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.msg_app_permission2), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedForGoodLocationOffersTheAppSettings() throws Exception {
        MainActivity activity = start();
        // With both permissions denied and no rationale, exactly one dialog is shown,
        // msg_app_permission, and its positive button opens the application details settings.
        activity.onRequestPermissionsResult(111, LOCATION,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.msg_app_permission), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
