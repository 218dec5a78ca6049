package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TableLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.landeren.adbwifi.R;

public class WifiListBinding extends WifiListBaseBinding {
    /**
     * Starts at -1, so c() reports pending until a() resets the flags to zero.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final ConstraintLayout rootLayout;

    public WifiListBinding(a.l.d dataBindingComponent, View root) {
        // Six slots: the root at slot 0, then the container, progress bar, switch, list and ad at
        // slots 1 to 5.
        this(dataBindingComponent, root, ViewDataBinding.a(dataBindingComponent, root, 6, viewIdMap));
    }

    // Receives the layout's views, mapped once by the public constructor.
    private WifiListBinding(a.l.d dataBindingComponent, View root, Object[] bindings) {
        // The casts follow viewIdMap. Slot 3, the switch, is passed last, after slot 4, the list.
        super(dataBindingComponent, root, 0, (AdView) bindings[5], (TableLayout) bindings[1], (ProgressBar) bindings[2], (RecyclerView) bindings[4], (Switch) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(a.l.g.a_2.dataBinding, this);
        markDirty();
    }

    static {
        // Each slot number must match the cast for that view in the private constructor.
        viewIdMap.put(R.id.container, 1);
        viewIdMap.put(R.id.progressBar, 2);
        viewIdMap.put(R.id.wifiEnabled, 3);
        viewIdMap.put(R.id.recyclerView, 4);
        viewIdMap.put(R.id.adView, 5);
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
