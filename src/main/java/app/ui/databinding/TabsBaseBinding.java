/*
 * Base for the tabs screen binding; its constructor passes the component, root and listener count
 * on to NoVariableBinding.
 */
package app.ui.databinding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBaseBinding extends NoVariableBinding {

    public TabsBaseBinding(Object dataBindingComponent, View root, int localFieldCount, TabLayout tabLayout, ViewPager viewPager) {
        super(dataBindingComponent, root, localFieldCount);
    }

}
