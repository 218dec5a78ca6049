/*
 * Binds the add-favourite layout, which has no variables. The public constructor maps the tree
 * into a six-slot array by the ids in viewIdMap, and the private one hands five views to the base
 * class in its parameter order and keeps slot 0 as the root layout. invalidateAll() marks the
 * binding dirty and schedules a rebind, and executeBindings() only clears the flag.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.landeren.adbwifi.R;

public class WifiAddBinding extends WifiAddBaseBinding {
    /**
     * Starts at -1, so hasPendingBindings() reports pending until executeBindings() stores zero.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final ConstraintLayout rootLayout;

    public WifiAddBinding(DataBindingComponent dataBindingComponent, View root) {
        // Six slots: the root at 0 and the five mapped ids at 1 through 5.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 6, null, viewIdMap));
    }

    // Receives the layout's views, mapped once by the public constructor.
    private WifiAddBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slots are passed out of index order to fit the base constructor: ad view 5, button 3,
        // table 1, edit text 2, list 4.
        super(dataBindingComponent, root, 0, (AdView) bindings[5], (Button) bindings[3], (TableLayout) bindings[1], (EditText) bindings[2], (RecyclerView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves dirtyFlags at 1, so hasPendingBindings() is true until the scheduled
        // executeBindings() runs.
        invalidateAll();
    }

    static {
        viewIdMap.put(R.id.container, 1);
        viewIdMap.put(R.id.edtSSID, 2);
        viewIdMap.put(R.id.btnAddWifi, 3);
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
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 1 is only a marker; no bit stands for a particular view or variable.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
