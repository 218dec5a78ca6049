/*
 * Holds scanned access points in a list and binds each one to a wifi_scaned_item row showing SSID,
 * BSSID, a favorite star and a signal icon. Callers fill the list through addOrUpdate, which keeps
 * one entry per SSID, and then sort and notify the adapter themselves. setFavorite and
 * clearFavorite flip the star in place and refresh only the matching rows. Each bound row and its
 * star carry the WifiItem as a view tag and share one click listener, so the listener can read the
 * item straight from the clicked view.
 */
package app.ui.favorite;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.wifi.FavoriteDatabase;

import com.landeren.adbwifi.R;

import java.util.ArrayList;

/**
 * bind list of scanned access points with recyclerView ( wifi_scaned_item )
 */
public class WifiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list read by position during binding; callers may sort it directly, and must then
     * call notifyDataSetChanged.
     */
    public ArrayList<WifiItem> items;
    public View.OnClickListener clickListener;

    public WifiListAdapter(View.OnClickListener clickListener) {
        super();
        items = new ArrayList<>();
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.wifi_scaned_item, parent, false);
        return new WifiItemHolder(v, this.clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WifiItem wifiItem = items.get(position);
        // Tags on both the row and the star let the shared click listener recover which item was
        // tapped.
        holder.itemView.setTag(wifiItem);
        ((WifiItemHolder) holder).favoriteIcon.setTag(wifiItem);
        ((WifiItemHolder) holder).ssidText.setText(wifiItem.ssid);
        ((WifiItemHolder) holder).statusText.setText(wifiItem.bssid);
        ((WifiItemHolder) holder).favoriteIcon.setImageResource(wifiItem.favorite ? R.drawable.ic_star_full_favorite : R.drawable.ic_star_full);
        // Uses the first threshold the level meets, bounds inclusive: -65 gives level 4, -75 level
        // 3, -85 level 2, -100 level 1, and -101 shows no bars.
        if (wifiItem.scanResult.level >= -70)
            ((WifiItemHolder) holder).signalIcon.setImageResource(R.drawable.ic_level_4);
        else if (wifiItem.scanResult.level >= -80)
            ((WifiItemHolder) holder).signalIcon.setImageResource(R.drawable.ic_level_3);
        else if (wifiItem.scanResult.level >= -90)
            ((WifiItemHolder) holder).signalIcon.setImageResource(R.drawable.ic_level_2);
        else if (wifiItem.scanResult.level >= -100)
            ((WifiItemHolder) holder).signalIcon.setImageResource(R.drawable.ic_level_1);
        else
            ((WifiItemHolder) holder).signalIcon.setImageResource(R.drawable.ic_level_none);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void addOrUpdate(WifiItem wifiItem) {
        // Items with no SSID, such as hidden networks, never enter the list.
        if (wifiItem == null || wifiItem.ssid == null || wifiItem.ssid.isEmpty())
            return;

        for (int i = 0; i < items.size(); i++) {
            // SSIDs match ignoring case, so a later access point with the same network name
            // replaces the earlier one in place, and of several BSSIDs for one network the last
            // added is kept. No change notification is sent here.
            if (wifiItem.ssid.equalsIgnoreCase(items.get(i).ssid))
            {
                items.set(i, wifiItem);
                return;
            }
        }

        items.add(wifiItem);
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setFavorite(String ssid) {
        if (ssid == null || ssid.isEmpty()) return;

        // Marks every item whose SSID matches, ignoring case, and refreshes each of those rows.
        for (int i = 0; i < items.size(); i++) {
            if (ssid.equalsIgnoreCase(items.get(i).ssid)) {
                items.get(i).favorite = true;
                notifyItemChanged(i);
            }
        }
    }

    public void clearFavorite(String ssid) {
        if (ssid == null || ssid.isEmpty()) return;

        for (int i = 0; i < items.size(); i++) {
            if (ssid.equalsIgnoreCase(items.get(i).ssid)) {
                items.get(i).favorite = false;
                notifyItemChanged(i);
                // Stops at the first matching item, whereas setFavorite marks all matches.
                return;
            }
        }
    }

    /**
     * Caches the row's child views so that binding does not look them up again.
     */
    public static class WifiItemHolder extends RecyclerView.ViewHolder {

        public TextView ssidText;
        public TextView statusText;
        public ImageView favoriteIcon;
        public ImageView signalIcon;


        public WifiItemHolder(@NonNull View itemView, View.OnClickListener listener) {
            super(itemView);
            this.ssidText = itemView.findViewById(R.id.tvWifiSsid);
            this.statusText = itemView.findViewById(R.id.tvWifiStatus);
            this.favoriteIcon = itemView.findViewById(R.id.imgFavorite);
            this.signalIcon = itemView.findViewById(R.id.imgSignal);
            // The row and the star share one listener; the tag set in onBindViewHolder, not the
            // view itself, identifies the item.
            itemView.setOnClickListener(listener);
            this.favoriteIcon.setOnClickListener(listener);
        }
    }

    public static class WifiItem extends FavoriteDatabase.FavoriteEntry {
        public ScanResult scanResult;

        public WifiItem(ScanResult scanResult) {
            this.scanResult = scanResult;
            // Strips one pair of surrounding double quotes, so "Home" in quotes becomes Home. The
            // length check stops a lone quote character from counting as both ends, and a null or
            // unquoted SSID is kept as it is.
            ssid = this.scanResult.SSID != null && !this.scanResult.SSID.isEmpty() && this.scanResult.SSID.length() >= 2 && this.scanResult.SSID.charAt(0) == '\"' && this.scanResult.SSID.charAt(this.scanResult.SSID.length() - 1) == '\"'
                    ? this.scanResult.SSID.substring(1, this.scanResult.SSID.length() - 1)
                    : this.scanResult.SSID;
            bssid = this.scanResult.BSSID;
        }
    }
}
