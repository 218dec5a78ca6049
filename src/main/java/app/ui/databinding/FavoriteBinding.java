/*
 * Binds the favourites layout, which has no variables. The public constructor maps the view tree
 * into a three-slot array by the ids in viewIdMap, and the private one hands slots 1 and 2 to the
 * base class and keeps slot 0 as the root layout. The dirty flag carries no data: invalidateAll()
 * sets it and requests a rebind, and executeBindings() has nothing to apply, so it only clears it.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landeren.adbwifi.R;

public class FavoriteBinding extends FavoriteBaseBinding {
    /**
     * Starts at -1, so hasPendingBindings() reports pending until executeBindings() resets the flags to zero.
     */
    public long dirtyFlags = -1L;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is not in the map because the
     * casts below use it for the root layout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final ConstraintLayout rootLayout;

    public FavoriteBinding(DataBindingComponent dataBindingComponent, View root) {
        // The 3 is the array length, the root plus the two mapped ids, so a new view needs both a
        // larger count and a map entry.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, null, viewIdMap));
    }

    // Receives the layout's views, mapped once by the public constructor.
    private FavoriteBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the library find this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        viewIdMap.put(R.id.layoutFavoriteWifi, 1);
        viewIdMap.put(R.id.layoutScanedWifi, 2);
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
            // Setting 1 makes hasPendingBindings() true at once; requestRebind() then schedules
            // the pass that ends in executeBindings().
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
