/*
 * Robolectric tests of the favourites editor, opened from a real main screen with Home connected
 * and favourites-only on, so the main screen shows whether edits reach it. Before each test, the
 * editor's intent is taken from the main screen's settings row, the editor is built with it and
 * the looper is idled. The tests cover the two tabs, adding and removing favourites by SSID, the
 * scan tab's merged and sorted results with star toggling, the Wi-Fi switch, and starring after
 * recreation.
 */
package com.landeren.adbwifi.wifiscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.landeren.adbwifi.MainActivity;
import com.landeren.adbwifi.R;
import com.landeren.adbwifi.WifiFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

import app.ui.favorite.WifiFavoriteFragment;
import app.ui.favorite.WifiScanFragment;
import app.wifi.FavoriteDatabase;

@RunWith(RobolectricTestRunner.class)
public class WifiFavoriteActivityTest {
    /**
     * The main screen stays alive through each test so its SSID view can show the effect of editor
     * changes.
     */
    private MainActivity main;
    /**
     * Kept so that a test can recreate the editor.
     */
    private ActivityController<WifiFavoriteActivity> editorController;
    private WifiFavoriteActivity editor;

    @Before
    public void openEditorFromMainScreen() throws Exception {
        WifiFixture.grantLocation();
        WifiFixture.connect("Home", "192.168.1.5");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.switchFavorite.setChecked(true);
        // The settings layout's third child opens the editor; the intent it starts is captured and
        // used to build the editor.
        main.binding.settingLayout.getChildAt(2).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WifiFavoriteActivity.class.getName(), intent.getComponent().getClassName());
        editorController = Robolectric.buildActivity(WifiFavoriteActivity.class, intent).setup();
        editor = editorController.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void forgetMainActivity() {
        // mainActivity is static, so it is cleared after each test so that it doesn't keep one
        // test's main screen into the next.
        WifiFavoriteActivity.mainActivity = null;
    }

    /**
     * Idles the looper so the list lays out its rows, then returns the attached row whose SSID
     * text matches, or fails.
     */
    private static View rowOf(RecyclerView list, String ssid) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (ssid.equals(((TextView) row.findViewById(R.id.tvWifiSsid)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError(ssid + " is not listed");
    }

    @Test
    public void showsTwoTitledTabsAndUpCloses() {
        TabLayout tabs = editor.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Favorites", tabs.getTabAt(0).getText().toString());
        assertEquals("Scan", tabs.getTabAt(1).getText().toString());

        shadowOf(editor).clickMenuItem(android.R.id.home);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void favoritesTabAddsOnceStoresAndRemoves() {
        WifiFavoriteFragment favorites = editor.adapter.fragment;
        // Home is connected but not yet a favourite, so with favourites-only on the main screen
        // shows the placeholder and the add button starts disabled.
        assertEquals("--", main.binding.tvSsid.getText().toString());
        assertFalse(favorites.binding.btnAddWifi.isEnabled());

        // Typing an SSID enables the add button; adding lists the SSID once, disables the button
        // again, stores it and lets the main screen show Home.
        favorites.binding.edtSSID.setText("Home");
        assertTrue(favorites.binding.btnAddWifi.isEnabled());
        favorites.binding.btnAddWifi.performClick();
        assertEquals(1, favorites.adapter.getItemCount());
        assertFalse(favorites.binding.btnAddWifi.isEnabled());
        assertTrue(FavoriteDatabase.isFavorite(editor, "Home"));
        assertEquals("Home", main.binding.tvSsid.getText().toString());

        // HOME differs from the stored entry only in case, and the list still holds one entry
        // after it is added.
        favorites.binding.edtSSID.setText("HOME");
        favorites.binding.btnAddWifi.performClick();
        assertEquals(1, favorites.adapter.getItemCount());

        // Tapping the star on the Home row removes it from both the list and the database, and the
        // main screen goes back to the placeholder.
        rowOf(favorites.binding.recyclerView, "Home").findViewById(R.id.imgFavorite).performClick();
        assertEquals(0, favorites.adapter.getItemCount());
        assertFalse(FavoriteDatabase.isFavorite(editor, "Home"));
        assertEquals("--", main.binding.tvSsid.getText().toString());
    }

    @Test
    public void scanTabListsEachSsidOnceStrongestFirstAndStarsFavorites() {
        // There are two Cafe results with different BSSIDs and one with an empty SSID; the list
        // must keep one row per named SSID and drop the empty one.
        shadowOf(WifiFixture.wifiManager()).setScanResults(Arrays.asList(
                WifiFixture.scanResult("Home", "00:00:00:00:00:01", -60),
                WifiFixture.scanResult("Cafe", "00:00:00:00:00:02", -80),
                WifiFixture.scanResult("Cafe", "00:00:00:00:00:03", -50),
                WifiFixture.scanResult("", "00:00:00:00:00:04", -40)));
        editor.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // Idles the looper a second ahead so any delayed handling of the results also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        WifiScanFragment scan = editor.adapter.pageFragment;
        assertEquals(2, scan.adapter.items.size());
        // Cafe is kept at its stronger level, -50, and sorts ahead of Home at -60.
        assertEquals("Cafe", scan.adapter.items.get(0).ssid);
        assertEquals(-50, scan.adapter.items.get(0).scanResult.level);
        assertEquals("Home", scan.adapter.items.get(1).ssid);

        // Starring Home on the scan tab adds it to the favourites tab and the database, and a
        // second tap takes it out of both.
        rowOf(scan.binding.recyclerView, "Home").findViewById(R.id.imgFavorite).performClick();
        assertTrue(editor.adapter.fragment.adapter.containsSsid("Home"));
        assertTrue(FavoriteDatabase.isFavorite(editor, "Home"));
        rowOf(scan.binding.recyclerView, "Home").findViewById(R.id.imgFavorite).performClick();
        assertFalse(editor.adapter.fragment.adapter.containsSsid("Home"));
        assertFalse(FavoriteDatabase.isFavorite(editor, "Home"));
    }

    @Test
    public void wifiSwitchTurnsWifiOffAndOn() {
        WifiScanFragment scan = editor.adapter.pageFragment;
        assertTrue(scan.binding.wifiEnabled.isChecked());
        // The Wi-Fi switch starts checked, and one click turns Wi-Fi off on the WifiManager
        // shadow.
        scan.binding.wifiEnabled.performClick();
        assertFalse(WifiFixture.wifiManager().isWifiEnabled());

        // After the disabled-state broadcast the switch is enabled again, and a second click turns
        // Wi-Fi back on.
        editor.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scan.binding.wifiEnabled.isEnabled());
        scan.binding.wifiEnabled.performClick();
        assertTrue(WifiFixture.wifiManager().isWifiEnabled());
    }

    @Test
    public void refusedWifiSwitchFollowsTheRealState() {
        // When the shadow refuses Wi-Fi changes, the click leaves the switch checked and enabled,
        // in line with Wi-Fi still being on.
        shadowOf(WifiFixture.wifiManager()).setWifiModifiable(false);
        WifiScanFragment scan = editor.adapter.pageFragment;
        scan.binding.wifiEnabled.performClick();
        assertTrue(scan.binding.wifiEnabled.isChecked());
        assertTrue(scan.binding.wifiEnabled.isEnabled());
    }

    @Test
    public void scanTabStarsFavoritesAfterRecreation() {
        // After recreation, starring Home on the scan tab must still reach the database.
        editor = editorController.recreate().get();
        shadowOf(WifiFixture.wifiManager()).setScanResults(Arrays.asList(
                WifiFixture.scanResult("Home", "00:00:00:00:00:01", -60)));
        editor.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The scan fragment is taken from the fragment manager as the second fragment it holds,
        // not through the recreated editor's adapter.
        WifiScanFragment scan = (WifiScanFragment) editor.getSupportFragmentManager().getFragments().get(1);
        rowOf(scan.binding.recyclerView, "Home").findViewById(R.id.imgFavorite).performClick();
        assertTrue(FavoriteDatabase.isFavorite(editor, "Home"));
    }
}
