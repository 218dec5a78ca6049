/*
 * Binds one status row, which has no variables. The public constructor maps the row into a
 * five-slot array, and the private one passes the slots to the base class in its parameter order
 * and then marks the binding dirty. It has no root field of its own and uses the base class's
 * rootLayout. The dirty flag carries no data; executeBindings() only clears it.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landeren.adbwifi.R;

public class StatusItemBinding extends StatusItemBaseBinding {
    /**
     * Starts at -1, so hasPendingBindings() reports pending until executeBindings() stores zero.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public StatusItemBinding(DataBindingComponent dataBindingComponent, View root) {
        // Five slots: the root at 0 and the four mapped ids at 1 through 4.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 5, null, viewIdMap));
    }

    // Receives the layout's views, mapped once by the public constructor.
    private StatusItemBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slot 4 (imgFavorite) is passed first and slot 1 (imgSignal) second because the base
        // constructor takes the favourite icon before the signal icon; slot 0 is the root.
        super(dataBindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[3]);
        // Reads the rootLayout that the base constructor has just stored from slot 0.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        viewIdMap.put(R.id.imgSignal, 1);
        viewIdMap.put(R.id.tvWifiSsid, 2);
        viewIdMap.put(R.id.tvWifiStatus, 3);
        viewIdMap.put(R.id.imgFavorite, 4);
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
            // After construction the flag is 1, so the row reports pending work until
            // executeBindings() runs.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
