/*
 * Shows nearby wifi networks and keeps refreshing them while the screen is in front. onCreateView
 * builds the list, the adapter and the wifi switch, onResume registers scanReceiver, and onPause
 * unregisters it. Each scan-results broadcast waits 1 second, rebuilds the adapter from the latest
 * results with favorite flags taken from the hosting activity, sorts by signal and schedules a
 * ScanDelayRunnable 5 seconds later, whose startScanIfEnabled call leads to the next broadcast.
 * Wifi state broadcasts keep the switch in step and start a scan or clear the list. Tapping a row
 * or its star toggles that network as a favorite through the activity.
 */
package app.ui.favorite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wifi.AdFragment;
import app.ui.databinding.WifiListBaseBinding;

import com.landeren.adbwifi.R;
import com.landeren.adbwifi.wifiscan.WifiFavoriteActivity;

import java.util.Collections;
import java.util.List;

/**
 * Inflate view for scan wifi networks
 * Register receiver and handle wifi scan events
 */
public class WifiScanFragment extends AdFragment {
    public WifiListBaseBinding binding;
    public WifiManager wifiManager;
    public WifiListAdapter adapter;
    public WifiFavoriteActivity activity;
    /**
     * Latest results from the wifi manager, captured when the broadcast arrives and read later by
     * the delayed rebuild.
     */
    public List<ScanResult> scanResults;
    /**
     * Handles scan results and wifi state changes
     */
    public BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) return;

            if (intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                // The rebuild runs 1 second later on a Handler tied to the looper of the thread
                // that receives the broadcast.
                scanResults = wifiManager.getScanResults();
                //noinspection deprecation
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.clearItems();
                        // Wifi state is checked again on each step, so switching wifi off during
                        // the rebuild stops further items from being added.
                        for (int i = 0; i < scanResults.size() && wifiManager.isWifiEnabled(); i++) {
                            WifiListAdapter.WifiItem wifiItem = new WifiListAdapter.WifiItem(scanResults.get(i));
                            wifiItem.favorite = activity.isFavoriteNetwork(wifiItem.ssid, wifiItem.bssid);
                            adapter.addOrUpdate(wifiItem);
                        }

                        // If wifi went off, items already added are dropped instead of shown.
                        if (!wifiManager.isWifiEnabled()) {
                            adapter.clearItems();
                        } else {
                            // Sorting once after all addOrUpdate calls puts the strongest signal
                            // first, and one full refresh then redraws the reordered list.
                            Collections.sort(adapter.items, new SignalLevelComparator(adapter));
                            adapter.notifyDataSetChanged();
                        }
                        // Hides the progress bar that startScanIfEnabled showed; the 5 second
                        // delay that follows sets the pace of the scan loop.
                        binding.progressBar.setVisibility(View.INVISIBLE);
                        //noinspection deprecation
                        new Handler().postDelayed(new ScanDelayRunnable(WifiScanFragment.this), 5000);
                    }
                }, 1000);
            } else if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                // A missing state extra reads as unknown, which matches neither branch, so nothing
                // changes.
                int connectionState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                if (connectionState == WifiManager.WIFI_STATE_ENABLED) {
                    if (!binding.wifiEnabled.isChecked())
                        binding.wifiEnabled.setChecked(true);
                    // Re-enables the switch that the click handler disabled, then starts the first
                    // scan for the newly enabled wifi.
                    binding.wifiEnabled.setEnabled(true);
                    startScanIfEnabled(WifiScanFragment.this);
                } else if (connectionState == WifiManager.WIFI_STATE_DISABLED) {
                    if (binding.wifiEnabled.isChecked())
                        binding.wifiEnabled.setChecked(false);
                    binding.wifiEnabled.setEnabled(true);
                    binding.progressBar.setVisibility(View.INVISIBLE);
                    // Turning wifi off empties the list at once rather than waiting for another
                    // scan.
                    adapter.clearItems();
                }
            } else if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                // network state changes need no handling
            }
        }
    };

    public View.OnClickListener favoriteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Views without a bound item are ignored.
            if (v.getTag() == null) return;

            WifiListAdapter.WifiItem wifiItem = (WifiListAdapter.WifiItem) v.getTag();
            // The flag is toggled and its row redrawn first, then the activity adds or removes the
            // saved favorite to match the new value.
            wifiItem.favorite = !wifiItem.favorite;
            adapter.notifyItemChanged(adapter.items.indexOf(wifiItem));
            if (!wifiItem.favorite)
                activity.removeFavoriteNetwork(wifiItem.ssid, wifiItem.bssid);
            else
                activity.addFavoriteNetwork(wifiItem.ssid, wifiItem.bssid);
        }
    };

    /**
     * Starts a scan only when wifi is on; the progress bar then stays visible until the results
     * are handled or the fragment pauses.
     */
    public static void startScanIfEnabled(WifiScanFragment fragment) {
        if (fragment.wifiManager.isWifiEnabled()) {
            fragment.binding.progressBar.setVisibility(View.VISIBLE);
            fragment.wifiManager.startScan();
        }
    }

    // Syncs the switch with the wifi state and registers the receiver
    @Override
    public void onResume() {
        super.onResume();
        if (wifiManager.isWifiEnabled() !=  binding.wifiEnabled.isChecked())
            binding.wifiEnabled.setChecked(wifiManager.isWifiEnabled());
        // Network state changes are received as well, but scanReceiver takes no action on them.
        IntentFilter intentFilter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // Must stay paired with the unregister in onPause().
        getActivity().registerReceiver(scanReceiver, intentFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wifi_scan, container, false);

        // The wifi manager comes from the application context, not from the activity itself.
        wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new WifiListAdapter(favoriteClickListener);
        binding.recyclerView.setAdapter(adapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.recyclerView.getContext(),
                ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).getOrientation());
        binding.recyclerView.addItemDecoration(dividerItemDecoration);

        // Hidden until the first scan starts.
        binding.progressBar.setVisibility(View.INVISIBLE);

        binding.wifiEnabled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the system to switch wifi only when the switch and the real state differ.
                // The switch stays disabled until a state broadcast re-enables it. A refused request
                // sends no broadcast, so the switch goes back to the real state at once.
                if (wifiManager.isWifiEnabled() !=  binding.wifiEnabled.isChecked()
                        && !wifiManager.setWifiEnabled(binding.wifiEnabled.isChecked())) {
                    binding.wifiEnabled.setChecked(wifiManager.isWifiEnabled());
                    return;
                }

                binding.wifiEnabled.setEnabled(false);
            }
        });
        loadAd(binding.adView);
        // The host must be a WifiFavoriteActivity, which supplies the favorite lookups; any other
        // host makes this cast throw.
        activity = (WifiFavoriteActivity) getActivity();
        return binding.getRoot();
    }

    // Hides the progress bar and unregisters the receiver
    @Override
    public void onPause() {
        super.onPause();
        binding.progressBar.setVisibility(View.INVISIBLE);
        // Once the receiver is gone, results of any scan already started are not handled, so the
        // refresh cycle ends until onResume registers it again.
        getActivity().unregisterReceiver(scanReceiver);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
