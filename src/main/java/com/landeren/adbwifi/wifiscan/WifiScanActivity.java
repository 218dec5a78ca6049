/*
 * Runs a repeating Wi-Fi scan while the screen is resumed and links each scanned network to the
 * favourite list by comparing SSIDs without regard to case. onResume registers a receiver and
 * starts a scan. Each results broadcast merges the results into the scanned list, keyed by BSSID,
 * and starts the next scan, until onPause unregisters the receiver. Starring a scanned row adds a
 * favourite row, removing a favourite row clears the star of the matching scanned row, and
 * bindScanItem recomputes every star from the favourite rows.
 */
package com.landeren.adbwifi.wifiscan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.wifi.FavoriteDatabase;
import app.ui.databinding.FavoriteBaseBinding;
import app.ui.databinding.StatusItemBaseBinding;

import com.landeren.adbwifi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows saved favorites and live scan results in two lists. While the screen is open, favorites
 * live only as view tags, carried over a recreation in the saved state, and they are written to
 * FavoriteDatabase in finish().
 */
public class WifiScanActivity extends AppCompatActivity
{
    public final String logTag = WifiScanActivity.class.getSimpleName();

    /**
     * Taken from the application context in onCreate and used for both getScanResults and
     * startScan.
     */
    public WifiManager wifiManager;

    public FavoriteBaseBinding binding;

    /**
     * Replaced by each updateScanResults call with the platform's latest results.
     */
    public List<ScanResult> scanResults;

    /**
     * Pairs one scan result with its star state. It is stored as the tag of both the row's root
     * and its star icon, so either click target finds it.
     */
    public class ScanEntry
    {
        public ScanResult result;
        public boolean favorite;

        public ScanEntry(ScanResult result, boolean favorite)
        {
            this.result = result;
            this.favorite = favorite;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wifi_scan);

        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        wifiManager = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        // 즐겨 찾기 목록을 보여준다.
        // After a recreation the saved rows are shown instead, since their edits are not stored yet.
        if (savedInstanceState != null)
        {
            // Both lists are filled in step by onSaveInstanceState, so index i of one pairs with
            // index i of the other.
            ArrayList<String> ssids = savedInstanceState.getStringArrayList("ssids");
            ArrayList<String> bssids = savedInstanceState.getStringArrayList("bssids");
            for (int i = 0; i < ssids.size(); i++)
            {
                this.addFavoriteView(ssids.get(i), bssids.get(i));
            }
            return;
        }
        // On a fresh start the favourite rows come from every database entry. The helper is closed
        // once the rows exist.
        FavoriteDatabase favoriteDatabase = new FavoriteDatabase(this);
        List<FavoriteDatabase.FavoriteEntry> favoriteEntries = favoriteDatabase.getAll();
        for (FavoriteDatabase.FavoriteEntry entry : favoriteEntries)
        {
            this.addFavoriteView(entry.ssid, entry.bssid);
        }
        favoriteDatabase.close();
    }

    // ---------------------------------------
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Only rows carrying a FavoriteEntry tag are saved. The ssid and bssid lists stay the same
        // length.
        ArrayList<String> ssids = new ArrayList<>();
        ArrayList<String> bssids = new ArrayList<>();
        for (int i = 0; i < binding.layoutFavoriteWifi.getChildCount(); i++)
        {
            FavoriteDatabase.FavoriteEntry entry = (FavoriteDatabase.FavoriteEntry) binding.layoutFavoriteWifi.getChildAt(i).getTag();
            if (entry != null)
            {
                ssids.add(entry.ssid);
                bssids.add(entry.bssid);
            }
        }
        outState.putStringArrayList("ssids", ssids);
        outState.putStringArrayList("bssids", bssids);
    }

    // ---------------------------------------
    @Override
    public void finish()
    {
        // The table is emptied first and then refilled from the rows on screen, so a favourite
        // removed during the visit disappears from the database here.
        final FavoriteDatabase favoriteDatabase = new FavoriteDatabase(this);
        favoriteDatabase.clearAll();
        for (int i = 0; i < binding.layoutFavoriteWifi.getChildCount(); i++)
        {
            View view = binding.layoutFavoriteWifi.getChildAt(i);
            if (view.getTag() == null)
            {
                continue;
            }

            FavoriteDatabase.FavoriteEntry entry = (FavoriteDatabase.FavoriteEntry) view.getTag();
            String ssid = entry.ssid;
            String bssid = entry.bssid;

            // Favorite is saved
            SQLiteDatabase db = favoriteDatabase.database;
            // Rows are written only when the helper exposes a database object.
            if (db != null)
            {
                // The table name and the favourite flag of 1 are formatted into the text, while
                // ssid and bssid are bound as arguments. INSERT OR REPLACE overwrites any row that
                // collides on the table's unique key.
                String stmt = String.format(
                        "INSERT OR REPLACE INTO %s(ssid, bsid, favorite) VALUES(?, ?, %d);",
                        favoriteDatabase.tableName,
                        1
                );
                db.execSQL(stmt, new Object[]{ssid, bssid});
            }
        }

        favoriteDatabase.close();
        // The helper is closed before the activity actually finishes.
        super.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int i = item.getItemId();
        // Up goes through finish, so the favourites are saved on this path too.
        if (i == android.R.id.home)
        {
            this.finish();
            return true;
        }
        else
        {
            return super.onOptionsItemSelected(item);
        }
    }

    public void updateScanResults()
    {
        // Networks with a null or empty SSID get no row.
        scanResults = wifiManager.getScanResults();
        for (int i = 0; i < scanResults.size(); i++)
        {
            ScanResult result = scanResults.get(i);
            String ssid = result.SSID;

            if (ssid == null || ssid.length() == 0)
            {
                continue;
            }

            boolean exist = false;

            // An existing row is matched by BSSID, ignoring case, and updated in place with the
            // fresh result. Rows are only added or refreshed here, never removed.
            for (int j = 0; j < binding.layoutScanedWifi.getChildCount(); j++)
            {
                View childView = binding.layoutScanedWifi.getChildAt(j);
                if (childView.getTag() == null)
                {
                    continue;
                }
                ScanEntry entry = (ScanEntry) childView.getTag();
                if (entry.result.BSSID.equalsIgnoreCase(result.BSSID))
                {
                    entry.result = result;
                    bindScanItem(childView, entry);
                    exist = true;
                    break;
                }
            }

            if (!exist)
            {
                // Not exist.
                StatusItemBaseBinding scan = DataBindingUtil.inflate(getLayoutInflater(), R.layout.wifi_scaned_item, null, false);
                scan.getRoot().setOnClickListener(favoriteToggleListener);
                scan.imgFavorite.setOnClickListener(favoriteToggleListener);
                ScanEntry scanEntry = new ScanEntry(result, false);
                binding.layoutScanedWifi.addView(scan.getRoot());
                this.bindScanItem(scan.getRoot(), scanEntry);
            }
        }
    }

    public View.OnClickListener favoriteToggleListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // Rows without an entry are ignored.
            if (v.getTag() == null)
            {
                return;
            }
            ScanEntry entry = (ScanEntry) v.getTag();
            // The flip happens before the view is identified. A click on the icon updates that
            // icon, and a click on the row fetches the row's binding to reach its icon.
            entry.favorite = !entry.favorite;

            ImageView imgFavorite = null;
            if (v.getId() == R.id.imgFavorite)
            {
                Log.e(logTag, "OnClick : R.id.imgFavorite");
                imgFavorite = (ImageView) v;
            }
            else if (v.getId() == R.id.layoutScanedWifiItem)
            {
                Log.e(logTag, "OnClick : R.id.layoutScanedWifiItem");
                // This local binding is the row's own item binding, not the activity's field of
                // the same name.
                StatusItemBaseBinding binding = DataBindingUtil.getBinding(v);
                imgFavorite = binding.imgFavorite;
            }
            else
            {
                // 모르는 처리. Ignore
                return;
            }

            imgFavorite.setImageResource(entry.favorite ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off);

            // Starring adds a favourite row. For example, starring "Home" adds a row "Home", and a
            // later bindScanItem of a scanned row named "home" shows it starred. Unstarring
            // removes the first favourite row with that SSID.
            if (entry.favorite)
            {
                WifiScanActivity.this.addFavoriteView(entry.result.SSID, entry.result.BSSID);
            }
            else
            {
                WifiScanActivity.removeFavoriteView(WifiScanActivity.this, entry.result.SSID);
            }
        }
    };

    public final void addFavoriteView(String ssid, String bssid)
    {
        // Favourite rows reuse the scanned-item layout with the status text hidden and the star
        // replaced by a remove icon. Only the icon gets a click listener.
        StatusItemBaseBinding favorite = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.wifi_scaned_item, null, false);
        favorite.imgFavorite.setImageResource(R.drawable.ic_favorite_remove);
        favorite.imgFavorite.setOnClickListener(favoriteRemoveListener);
        FavoriteDatabase.FavoriteEntry favoriteEntry =
                new FavoriteDatabase.FavoriteEntry(ssid, bssid, true);
        // The same FavoriteEntry sits on the icon, which favoriteRemoveListener reads, and on the
        // root, which onSaveInstanceState, finish, bindScanItem and removeFavoriteView read.
        favorite.imgFavorite.setTag(favoriteEntry);
        favorite.getRoot().setTag(favorite.imgFavorite.getTag());

        favorite.tvWifiStatus.setVisibility(View.GONE);
        favorite.tvWifiSsid.setText(ssid);
        binding.layoutFavoriteWifi.addView(favorite.getRoot());
    }

    public View.OnClickListener favoriteRemoveListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (v.getTag() == null)
            {
                return;
            }
            FavoriteDatabase.FavoriteEntry entry = (FavoriteDatabase.FavoriteEntry) v.getTag();
            // The favourite row is removed before the scanned row is rebound. bindScanItem
            // recomputes the star from the favourite rows, so it shows off unless another
            // favourite row with the same SSID remains.
            removeFavoriteView(WifiScanActivity.this, entry.ssid);

            // Clear the favorite mark of the matching scanned network.
            String ssid = entry.ssid;
            for (int i = 0; i < binding.layoutScanedWifi.getChildCount(); i++)
            {
                View childView = binding.layoutScanedWifi.getChildAt(i);
                if (childView.getTag() == null)
                {
                    continue;
                }
                ScanEntry scanEntry = (ScanEntry) childView.getTag();
                if (scanEntry.result.SSID.equalsIgnoreCase(ssid))
                {
                    scanEntry.favorite = false;
                    bindScanItem(childView, scanEntry);
                    // Only the first scanned row whose SSID matches, ignoring case, is cleared.
                    return;
                }
            }
        }
    };

    /**
     * Static, with the activity passed in, so both listeners can call it.
     */
    public static void removeFavoriteView(WifiScanActivity activity, String ssid)
    {
        for (int i = 0; i < activity.binding.layoutFavoriteWifi.getChildCount(); i++)
        {
            View view = activity.binding.layoutFavoriteWifi.getChildAt(i);

            if (view.getTag() == null)
            {
                continue;
            }

            FavoriteDatabase.FavoriteEntry entry = (FavoriteDatabase.FavoriteEntry) view.getTag();
            if (entry.ssid.equalsIgnoreCase(ssid))
            {
                // The loop stops after one removal because removing a child shifts the indexes of
                // those after it. Duplicate SSIDs need one call each.
                activity.binding.layoutFavoriteWifi.removeView(view);
                break;
            }
        }
    }

    /**
     * The star comes from the favourite rows, not from the entry's current flag. An SSID matching
     * any favourite row, ignoring case, makes it true.
     */
    public final void bindScanItem(View view, ScanEntry entry)
    {
        StatusItemBaseBinding itemBinding = DataBindingUtil.getBinding(view);

        itemBinding.tvWifiSsid.setText(entry.result.SSID);

        boolean exist = false;
        String ssid = entry.result.SSID;
        for (int i = 0; i < binding.layoutFavoriteWifi.getChildCount(); i++)
        {
            View favoriteView = binding.layoutFavoriteWifi.getChildAt(i);
            if (favoriteView.getTag() == null)
            {
                continue;
            }

            FavoriteDatabase.FavoriteEntry favoriteEntry = (FavoriteDatabase.FavoriteEntry) favoriteView.getTag();
            if (favoriteEntry.ssid.equalsIgnoreCase(ssid))
            {
                exist = true;
                break;
            }
        }

        entry.favorite = exist;
        // Tagging both the icon and the root lets favoriteToggleListener find the entry whichever
        // view was clicked.
        itemBinding.imgFavorite.setTag(entry);
        itemBinding.imgFavorite.setImageResource(entry.favorite ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off);

        // ScanResult.level is the signal strength in dBm, so a level of -62 is shown as "-62".
        itemBinding.tvWifiStatus.setText(String.valueOf(entry.result.level));

        itemBinding.getRoot().setTag(entry);
    }

    // --------------------------------------------------------
    public BroadcastReceiver scanResultsReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context ctx, Intent intent)
        {
            // Check error
            String action = intent.getAction();
            // Broadcasts without an action are ignored.
            if (action == null)
            {
                return;
            }

            if (action.equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
            {
                // Starting the next scan after each result set keeps scanning while the receiver
                // is registered. Newer platform versions may throttle startScan, in which case
                // results arrive less often.
                WifiScanActivity.this.updateScanResults();

                // Start Scanning...
                wifiManager.startScan();
            }
            else if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION))
            {
                // My custom message.
                ctx.sendBroadcast(new Intent("wifi.ON_NETWORK_STATE_CHANGED"));
            }
        }
    };

    // -------------------------------------------
    @Override
    public void onPause()
    {
        super.onPause();
        // Pairs with the registration in onResume and stops the scan loop, because later results
        // are no longer delivered here.
        unregisterReceiver(scanResultsReceiver);
    }

    // ------------------------------------------
    @Override
    public void onResume()
    {
        super.onResume();
        IntentFilter filter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        this.registerReceiver(this.scanResultsReceiver, filter);

        // Starts the first scan of this visit. Its results come back through scanResultsReceiver.
        wifiManager.startScan();
    }
}
