package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.landeren.adbwifi.R;

public class TabsBinding extends TabsBaseBinding {
    /**
     * Starts at -1, so any set bit counts as pending until a() stores zero.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final CoordinatorLayout rootLayout;

    public TabsBinding(a.l.d dataBindingComponent, View root) {
        // Three slots: the root at slot 0, the tabs at slot 1 and the pager at slot 2, as set in
        // viewIdMap.
        this(dataBindingComponent, root, ViewDataBinding.a(dataBindingComponent, root, 3, viewIdMap));
    }

    // Receives the layout's views, mapped once by the public constructor.
    private TabsBinding(a.l.d dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (TabLayout) bindings[1], (ViewPager) bindings[2]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(a.l.g.a_2.dataBinding, this);
        // The binding is flagged as pending only after it has been attached to the root as a tag.
        markDirty();
    }

    static {
        viewIdMap.put(R.id.tabs, 1);
        viewIdMap.put(R.id.view_pager, 2);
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
            if (this.dirtyFlags != 0) {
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
