/*
 * Robolectric tests of WifiScanActivity, which lists stored favourites and scanned networks as
 * child views of two layouts, with a star on each scanned row. The tests seed a favourite through
 * WifiFixture, deliver scan results by broadcast and toggle stars. They check the table after the
 * activity finishes and what survives recreation.
 */
package com.landeren.adbwifi.wifiscan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.landeren.adbwifi.R;
import com.landeren.adbwifi.WifiFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

import app.wifi.FavoriteDatabase;

@RunWith(RobolectricTestRunner.class)
public class WifiScanActivityTest {
    private static String ssidOf(View row) {
        return ((TextView) row.findViewById(R.id.tvWifiSsid)).getText().toString();
    }

    /**
     * Returns the resource id that a row's star drawable came from, for comparison with the on and
     * off favourite icons.
     */
    private static int starOf(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.imgFavorite)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsStoredFavoritesStarsScannedRowsAndStoresOnFinish() {
        WifiFixture.storeFavorite("Home");
        WifiScanActivity activity = Robolectric.buildActivity(WifiScanActivity.class).setup().get();
        // The stored Home favourite shows up as the only child of the favourites layout.
        assertEquals(1, activity.binding.layoutFavoriteWifi.getChildCount());
        assertEquals("Home", ssidOf(activity.binding.layoutFavoriteWifi.getChildAt(0)));

        shadowOf(WifiFixture.wifiManager()).setScanResults(Arrays.asList(
                WifiFixture.scanResult("Home", "00:00:00:00:00:01", -60),
                WifiFixture.scanResult("Cafe", "00:00:00:00:00:02", -50)));
        activity.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // One delivery only: each delivery asks for the next scan, which the shadow answers at once.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // The rows keep scan order, Home then Cafe, even though Cafe is stronger; Home is starred
        // because it is stored.
        assertEquals(2, activity.binding.layoutScanedWifi.getChildCount());
        View home = activity.binding.layoutScanedWifi.getChildAt(0);
        View cafe = activity.binding.layoutScanedWifi.getChildAt(1);
        assertEquals(R.drawable.ic_favorite_on, starOf(home));
        assertEquals(R.drawable.ic_favorite_off, starOf(cafe));

        // Starring Cafe switches its icon on and adds a second favourite row at once.
        cafe.findViewById(R.id.imgFavorite).performClick();
        assertEquals(R.drawable.ic_favorite_on, starOf(cafe));
        assertEquals(2, activity.binding.layoutFavoriteWifi.getChildCount());

        // After finish the table holds both favourites, Home then Cafe, in the order they were
        // added.
        activity.finish();
        FavoriteDatabase db = new FavoriteDatabase(activity);
        ArrayList<FavoriteDatabase.FavoriteEntry> stored = db.getAll();
        db.close();
        assertEquals(2, stored.size());
        assertEquals("Home", stored.get(0).ssid);
        assertEquals("Cafe", stored.get(1).ssid);
    }

    @Test
    public void keepsFavoriteEditsWhenRecreated() {
        WifiFixture.storeFavorite("Home");
        ActivityController<WifiScanActivity> controller = Robolectric.buildActivity(WifiScanActivity.class).setup();
        // Tapping the star on the only favourite row removes it, and the recreated activity still
        // shows no favourites.
        controller.get().binding.layoutFavoriteWifi.getChildAt(0).findViewById(R.id.imgFavorite).performClick();
        assertEquals(0, controller.recreate().get().binding.layoutFavoriteWifi.getChildCount());
    }
}
