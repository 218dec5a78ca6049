/*
 * Hosts the favourites screen as tabs over a ViewPager filled by FavoritePagerAdapter, and exposes
 * methods that add or remove favourite and scanned networks. Each change goes through one of the
 * adapter's two fragments, is saved with the favourites fragment's saveFavorites, and then redraws
 * MainActivity through the static mainActivity reference, which MainActivity sets before starting
 * this screen.
 */
package com.landeren.adbwifi.wifiscan;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.ui.favorite.FavoritePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.landeren.adbwifi.MainActivity;
import com.landeren.adbwifi.R;

public class WifiFavoriteActivity extends AppCompatActivity
{
    public FavoritePagerAdapter adapter;

    /**
     * Set by MainActivity.onClickEditFavorite. It is null if this screen was started any other
     * way, which is why each change method checks it.
     */
    public static MainActivity mainActivity;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_wifi_favorite);

        // The adapter is kept in a field because the change methods below reach both tab fragments
        // through it.
        adapter = new FavoritePagerAdapter(this, this.getSupportFragmentManager());
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    // ----------------------------------
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int i = item.getItemId();
        // Only the action bar's Up button is handled here: it closes this screen.
        if (i != android.R.id.home)
        {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    // ---------------------------------------------------
    public void addFavoriteNetwork(String ssid, String bssid)
    {
        // Adds to the favourites tab's list and saves right away, so MainActivity's redraw sees
        // the new favourite.
        this.adapter.fragment.adapter.addSsid(ssid, bssid);
        this.adapter.fragment.saveFavorites();

        if (WifiFavoriteActivity.mainActivity != null)
        {
            WifiFavoriteActivity.mainActivity.refreshStatus();
        }
    }

    // ---------------------------------------------------
    public void addScannedNetwork(String ssid, String bssid)
    {
        // Marks the network in the scanned tab by SSID alone. The save still goes through the
        // favourites fragment, as in the other change methods.
        this.adapter.pageFragment.adapter.setFavorite(ssid);
        this.adapter.fragment.saveFavorites();

        if (WifiFavoriteActivity.mainActivity != null)
        {
            WifiFavoriteActivity.mainActivity.refreshStatus();
        }
    }

    // -----------------------------------------------------------
    public boolean isFavoriteNetwork(String ssid, String bssid)
    {
        // Membership is decided by SSID alone. The bssid argument plays no part.
        return this.adapter.fragment.adapter.containsSsid(ssid);
    }

    // ---------------------------------------------------
    public void removeFavoriteNetwork(String ssid, String bssid)
    {
        // Removes by SSID, saves, then redraws, in the same order as addFavoriteNetwork.
        this.adapter.fragment.adapter.removeSsid(ssid);
        this.adapter.fragment.saveFavorites();

        if (WifiFavoriteActivity.mainActivity != null)
        {
            WifiFavoriteActivity.mainActivity.refreshStatus();
        }
    }

    // ---------------------------------------------------
    public void removeScannedNetwork(String ssid, String bssid)
    {
        this.adapter.pageFragment.adapter.clearFavorite(ssid);
        this.adapter.fragment.saveFavorites();

        if (WifiFavoriteActivity.mainActivity != null)
        {
            WifiFavoriteActivity.mainActivity.refreshStatus();
        }
    }
}
