/*
 * Shows favourite networks as RecyclerView rows and holds the in-memory list that the fragment
 * later writes to the database. addSsid(), removeSsid() and containsSsid() match SSIDs ignoring
 * case, while removeItem() matches the exact entry. Each single edit notifies only the affected
 * position. Each row stores its entry as a tag on the row and on its favourite icon, and the click
 * listener on the icon reads that tag back.
 */
package app.ui.favorite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.wifi.FavoriteDatabase;

import com.landeren.adbwifi.R;

import java.util.ArrayList;

public class WifiFavoriteAdapter extends RecyclerView.Adapter {
    public ArrayList<FavoriteDatabase.FavoriteEntry> items;
    public View.OnClickListener clickListener;

    public WifiFavoriteAdapter(View.OnClickListener listener) {
        this.items = new ArrayList<>();
        this.clickListener = listener;
    }

    /**
     * Null keeps the current list. Otherwise the given list itself becomes the backing list, so
     * later edits here also change the caller's list.
     */
    public void setItems(ArrayList<FavoriteDatabase.FavoriteEntry> items) {
        if (items == null) {
            return;
        }
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Null or empty SSIDs are ignored. With "Home" stored, addSsid("HOME", b) changes nothing; a
     * new SSID is appended as a favourite entry.
     */
    public void addSsid(String ssid,String bssid) {
        if (ssid == null || ssid.isEmpty()) {
            return;
        }
        for (int i = 0; i < this.items.size(); i++) {
            if (ssid.equalsIgnoreCase(this.items.get(i).ssid)) {
                return;
            }
        }
        this.items.add(new FavoriteDatabase.FavoriteEntry(ssid, bssid, true));
        // With three entries before the add, the size is now four and only position 3 is
        // announced.
        notifyItemRangeInserted(this.items.size() - 1, 1);
    }

    /**
     * Removes only the first case-insensitive match. addSsid() never adds a repeat, but a list
     * given to setItems() might hold one.
     */
    public void removeSsid(String ssid) {
        if (ssid == null || ssid.isEmpty()) {
            return;
        }
        for (int i = 0; i < this.items.size(); i++) {
            if (ssid.equalsIgnoreCase(this.items.get(i).ssid)) {
                this.items.remove(i);
                notifyItemRangeRemoved(i, 1);
                return;
            }
        }
    }

    /**
     * Finds the entry with indexOf(), which relies on FavoriteEntry's equals(); an entry that is
     * not in the list changes nothing.
     */
    public void removeItem(FavoriteDatabase.FavoriteEntry d){
        if(d==null){
            return;
        }
        int idx = this.items.indexOf(d);
        if (idx >= 0) {
            this.items.remove(idx);
            notifyItemRangeRemoved(idx, 1);
        }
    }

    public boolean containsSsid(String ssid) {
        if (ssid == null || ssid.isEmpty()) {
            return false;
        }
        for (int i = 0; i < this.items.size(); i++) {
            if (ssid.equalsIgnoreCase(this.items.get(i).ssid)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WifiItemHolder h = (WifiItemHolder) holder;
        FavoriteDatabase.FavoriteEntry entry = this.items.get(position);
        // Both views carry the entry, and the fragment's handler on the icon reads the icon's tag
        // to know which entry to remove.
        h.itemView.setTag(entry);
        h.favoriteIcon.setTag(entry);
        h.ssidText.setText(entry.ssid);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Favourite rows reuse the scan list's row layout, and the holder hides the parts this
        // list doesn't show.
        View v = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.wifi_scaned_item, parent, false);
        return new WifiItemHolder(v, this.clickListener);
    }

    public static class WifiItemHolder extends RecyclerView.ViewHolder {
        public TextView ssidText;
        public TextView statusText;
        public ImageView favoriteIcon;
        public ImageView signalIcon;

        public WifiItemHolder(View itemView, View.OnClickListener onClickListener) {
            super(itemView);
            this.ssidText = itemView.findViewById(R.id.tvWifiSsid);
            this.statusText = itemView.findViewById(R.id.tvWifiStatus);
            this.favoriteIcon = itemView.findViewById(R.id.imgFavorite);
            this.signalIcon = itemView.findViewById(R.id.imgSignal);
            // The signal and status views take no space in favourite rows.
            this.signalIcon.setVisibility(View.GONE);
            this.statusText.setVisibility(View.GONE);
            // Only the icon gets the listener; this adapter gives the row itself none.
            this.favoriteIcon.setOnClickListener(onClickListener);
            // Every favourite row shows the remove icon, since tapping it deletes the entry.
            this.favoriteIcon.setImageResource(R.drawable.ic_favorite_remove);
        }
    }
}
