/*
 * Data binding mapper that turns a layout resource id and its inflated root view into the matching
 * generated binding object. A SparseIntArray first maps each of six known layouts to a case number
 * from 1 to 6. The root view's tag must then equal the exact layout tag string for that case, or
 * an exception is thrown. Unknown layouts return null. collectDependencies hands other layouts to
 * the library's base adapters mapper. Tag-to-layout and BR-id lookups are not provided.
 */
package app.wifi;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.databinding.FavoriteBinding;
import app.ui.databinding.SettingsBinding;
import app.ui.databinding.StatusItemBinding;
import app.ui.databinding.TabsBinding;
import app.ui.databinding.WifiAddBinding;
import app.ui.databinding.WifiListBinding;

import com.landeren.adbwifi.R;

import java.util.ArrayList;
import java.util.List;

public class BindingMapper extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are the case numbers used by the switch below; the
     * capacity of six matches the six entries.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(6);

    static {
        layoutIds.put(R.layout.activity_main, 1);
        layoutIds.put(R.layout.activity_wifi_favorite, 2);
        layoutIds.put(R.layout.activity_wifi_scan, 3);
        layoutIds.put(R.layout.fragment_wifi_favorite, 4);
        layoutIds.put(R.layout.fragment_wifi_scan, 5);
        layoutIds.put(R.layout.wifi_scaned_item, 6);
    }
    
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get yields 0 for a key that was never put, so any layout outside the six
        // falls through to the null return at the end.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // A root view without a tag cannot be matched and fails at once, before the case is
            // checked.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case  1: {
                    // The layout-to-class pairings are fixed as written, for example activity_main
                    // yields SettingsBinding and wifi_scaned_item yields StatusItemBinding, so
                    // changing a case changes which class a layout binds to.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new SettingsBinding(bindingComponent, view);
                    }
                    // A tag from another layout or variant, such as a different suffix than _0,
                    // ends here with the layout name and the received tag.
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_wifi_favorite_0".equals(tag)) {
                        return new TabsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wifi_favorite is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_wifi_scan_0".equals(tag)) {
                        return new FavoriteBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wifi_scan is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/fragment_wifi_favorite_0".equals(tag)) {
                        return new WifiAddBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_wifi_favorite is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/fragment_wifi_scan_0".equals(tag)) {
                        return new WifiListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_wifi_scan is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/wifi_scaned_item_0".equals(tag)) {
                        return new StatusItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wifi_scaned_item is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // For multi-root layouts a null or empty array returns null, a known layout only has its
        // first view's tag checked for null, and the result is null in every case.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Layouts this mapper does not know are resolved by the data binding library's base
        // adapters mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        // Every tag maps to 0, so no layout is found by tag through this mapper.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No BR field names are provided; every id gives null.
        return null;
    }
}
