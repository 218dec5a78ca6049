/*
 * Binds the tabs layout, which has no variables, to a CoordinatorLayout root. The public
 * constructor maps the tree into a three-slot array (root, tab layout, view pager), and the
 * private one passes the two widgets to the base class and keeps slot 0 as rootLayout.
 * invalidateAll() marks the binding dirty and requests a rebind, and executeBindings() only clears
 * the flag.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.landeren.adbwifi.R;

public class TabsBinding extends TabsBaseBinding {
    /**
     * Starts at -1, so any set bit counts as pending until executeBindings() stores zero.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final CoordinatorLayout rootLayout;

    public TabsBinding(DataBindingComponent dataBindingComponent, View root) {
        // Three slots: the root at 0, the tab layout at 1 and the view pager at 2.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, null, viewIdMap));
    }

    // Receives the layout's views, mapped once by the public constructor.
    private TabsBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (TabLayout) bindings[1], (ViewPager) bindings[2]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        // These numbers must match the casts in the private constructor, where 1 becomes a
        // TabLayout and 2 a ViewPager.
        viewIdMap.put(R.id.tabs, 1);
        viewIdMap.put(R.id.view_pager, 2);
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
            // Both the initial -1 and the 1 from invalidateAll() are non-zero, so both report
            // pending.
            if (this.dirtyFlags != 0) {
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
