/*
 * Binds the network list layout, which has no variables. The public constructor maps the tree into
 * a six-slot array by the ids in viewIdMap, and the private one passes five views to the base
 * class in its parameter order and keeps slot 0 as the root layout. invalidateAll() marks the
 * binding dirty and requests a rebind, and executeBindings() only resets the flag.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TableLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.landeren.adbwifi.R;

public class WifiListBinding extends WifiListBaseBinding {
    /**
     * Starts at -1, so hasPendingBindings() reports pending until executeBindings() resets the flags to zero.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final ConstraintLayout rootLayout;

    public WifiListBinding(DataBindingComponent dataBindingComponent, View root) {
        // Six slots: the root at 0 and the five mapped ids at 1 through 5.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 6, null, viewIdMap));
    }

    // Receives the layout's views, mapped once by the public constructor.
    private WifiListBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order, not by index: ad view 5, table 1,
        // progress bar 2, list 4, switch 3.
        super(dataBindingComponent, root, 0, (AdView) bindings[5], (TableLayout) bindings[1], (ProgressBar) bindings[2], (RecyclerView) bindings[4], (Switch) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the new binding dirty so the first scheduled pass runs executeBindings().
        invalidateAll();
    }

    static {
        viewIdMap.put(R.id.container, 1);
        viewIdMap.put(R.id.progressBar, 2);
        viewIdMap.put(R.id.wifiEnabled, 3);
        viewIdMap.put(R.id.recyclerView, 4);
        viewIdMap.put(R.id.adView, 5);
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
