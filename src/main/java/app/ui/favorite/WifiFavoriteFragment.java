/*
 * Lets the user keep a list of favourite networks. onCreateView() loads the stored entries from
 * FavoriteDatabase into the adapter, and the add button and each row's icon edit that list,
 * reporting every edit to the host activity as well. Edits are not written as they happen;
 * onPause() replaces the stored table with the adapter's list in one pass. The add button is
 * enabled only while the SSID field has text.
 */
package app.ui.favorite;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.wifi.AdFragment;
import app.wifi.FavoriteDatabase;
import app.ui.databinding.WifiAddBaseBinding;

import com.landeren.adbwifi.R;
import com.landeren.adbwifi.wifiscan.WifiFavoriteActivity;

import java.util.ArrayList;

public class WifiFavoriteFragment extends AdFragment {
    public WifiAddBaseBinding binding;
    public WifiFavoriteAdapter adapter;
    public WifiFavoriteActivity activity;

    /**
     * Clears the table and then re-inserts every entry in list order, so storage ends up matching
     * the adapter; removals reach the database only here. String.valueOf stores a null SSID or
     * BSSID as the text "null", and favourite is stored as 1 or 0.
     */
    public void saveFavorites(){
        FavoriteDatabase db=new FavoriteDatabase(getContext());
        db.clearAll();
        for(int i=0;i<adapter.items.size();i++){
            FavoriteDatabase.FavoriteEntry entry=adapter.items.get(i);
            SQLiteDatabase database=db.database;
            // An entry is skipped when the helper holds no database or the entry is null.
            if(database!=null && entry!=null){
                database.execSQL(String.format("INSERT OR REPLACE INTO %s(ssid, bsid, favorite) VALUES(?, ?, ?);", db.tableName),
                        new Object[]{String.valueOf(entry.ssid), String.valueOf(entry.bssid), entry.favorite ? 1 : 0});
            }
        }
        // Each save opens its own helper and closes it here.
        db.close();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wifi_favorite, container, false);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        this.adapter = new WifiFavoriteAdapter(this.itemClickListener);
        this.binding.recyclerView.addItemDecoration(new DividerItemDecoration(this.binding.recyclerView.getContext(), ((LinearLayoutManager)this.binding.recyclerView.getLayoutManager()).getOrientation()));
        this.binding.recyclerView.setAdapter(this.adapter);
        this.binding.btnAddWifi.setOnClickListener(this.addClickListener);
        // Starts disabled because the field is empty when the view is created; the watcher below
        // enables it once text appears.
        this.binding.btnAddWifi.setEnabled(false);
        this.binding.edtSSID.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable editSsid) {
                // Reads the field itself rather than the Editable argument; null or empty text
                // disables the button.
                if (WifiFavoriteFragment.this.binding.edtSSID.getText() == null || WifiFavoriteFragment.this.binding.edtSSID.getText().length() == 0) {
                    WifiFavoriteFragment.this.binding.btnAddWifi.setEnabled(false);
                } else {
                    WifiFavoriteFragment.this.binding.btnAddWifi.setEnabled(true);
                }
            }
        });
        // The host must be a WifiFavoriteActivity, or this cast throws ClassCastException.
        this.activity = (WifiFavoriteActivity) getActivity();
        super.loadAd(this.binding.adView);
        // Stored entries are read once per view creation and then belong to the adapter until the
        // next save.
        FavoriteDatabase db=new FavoriteDatabase(getContext());
        ArrayList<FavoriteDatabase.FavoriteEntry> items=db.getAll();
        db.close();
        this.adapter.setItems(items);
        return this.binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on every pause writes the edits before the fragment can be stopped or destroyed.
        saveFavorites();
    }

    public View.OnClickListener itemClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The clicked view is the favourite icon, whose tag the adapter set to the row's
            // entry; with no tag there is nothing to remove.
            if(v.getTag()==null){
                return;
            }
            FavoriteDatabase.FavoriteEntry entry = (FavoriteDatabase.FavoriteEntry) v.getTag();
            adapter.removeItem(entry);
            // Tells the host by SSID and BSSID after the local list has already changed.
            activity.removeScannedNetwork(entry.ssid, entry.bssid);
        }
    };

    public View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The duplicate check ignores case: with "Home" listed, typing "home" adds nothing and
            // leaves the text in the field.
            if(adapter.containsSsid(binding.edtSSID.getText().toString())){
                return;
            }
            // Entries typed by hand have an empty BSSID.
            adapter.addSsid(binding.edtSSID.getText().toString(), "");
            activity.addScannedNetwork(binding.edtSSID.getText().toString(),"");
            // Clearing the field fires afterTextChanged(), which disables the button until new
            // text is typed.
            binding.edtSSID.setText("");
        }
    };

}
