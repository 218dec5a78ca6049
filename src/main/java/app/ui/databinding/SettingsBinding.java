/*
 * Binds the settings layout, which has no variables, onto the view fields that ActivityMainBinding
 * declares. The public constructor maps the tree into a ten-slot array by the ids in viewIdMap,
 * and the private one passes nine of the views up and keeps slot 0 as the root layout before
 * marking the binding dirty. The flag holds no data; executeBindings() only clears it.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.landeren.adbwifi.R;

public class SettingsBinding extends ActivityMainBinding {
    /**
     * Starts at -1, which has every bit set, so hasPendingBindings() reports pending work until executeBindings() clears the
     * flags to zero.
     */
    public long dirtyFlags = -1L;
    /**
     * View id to slot index; slots 1 through 9 come from here, and slot 0 is the root layout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final ConstraintLayout rootLayout;

    public SettingsBinding(DataBindingComponent component, View view) {
        // Ten slots: the root at 0 and the nine mapped ids at 1 through 9.
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, viewIdMap));
    }

    // Receives the layout's views, mapped once by the public constructor.
    private SettingsBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: the ad view is slot
        // 9, the switches go as 3 then 2 and the text views as 8, 7, 6. A changed slot must be
        // matched here by hand.
        super(component, view, 0, (AdView) bindings[9], (ImageView) bindings[4], (ImageView) bindings[5], (LinearLayout) bindings[1], (Switch) bindings[3], (Switch) bindings[2], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[6]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the library can look it up from that view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        viewIdMap.put(R.id.settingLayout, 1);
        viewIdMap.put(R.id.swNotification, 2);
        viewIdMap.put(R.id.swFavorite, 3);
        viewIdMap.put(R.id.ivConnectStatus, 4);
        viewIdMap.put(R.id.ivFavorite, 5);
        viewIdMap.put(R.id.tvSSID, 6);
        viewIdMap.put(R.id.tvIP, 7);
        viewIdMap.put(R.id.tvAdbCmd, 8);
        viewIdMap.put(R.id.adView, 9);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending, so hasPendingBindings() stays true until the
            // scheduled executeBindings() stores zero.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
