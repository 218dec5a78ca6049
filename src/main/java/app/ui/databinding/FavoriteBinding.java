package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.landeren.adbwifi.R;

public class FavoriteBinding extends FavoriteBaseBinding {
    /**
     * Starts at -1, so c() reports pending until a() resets the flags to zero.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final ConstraintLayout rootLayout;

    public FavoriteBinding(a.l.d dataBindingComponent, View root) {
        // Three slots: the root at slot 0 and the two lists at slots 1 and 2.
        this(dataBindingComponent, root, ViewDataBinding.a(dataBindingComponent, root, 3, viewIdMap));
    }

    // Receives the layout's views, mapped once by the public constructor.
    private FavoriteBinding(a.l.d dataBindingComponent, View root, Object[] bindings) {
        // Slot 1 is the favourite list and slot 2 the scanned list, matching the map below.
        super(dataBindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(a.l.g.a_2.dataBinding, this);
        markDirty();
    }

    static {
        viewIdMap.put(R.id.layoutFavoriteWifi, 1);
        viewIdMap.put(R.id.layoutScanedWifi, 2);
    }

    @Override
    public void a() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        d();
    }
}
