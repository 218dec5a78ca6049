/*
 * Holds the favourites screen's two linear layouts as public final fields, set once by a concrete
 * binding from the views it has mapped.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

public abstract class FavoriteBaseBinding extends NoVariableBinding {
    public final LinearLayout layoutFavoriteWifi;
    public final LinearLayout layoutScanedWifi;

    /**
     * Only stores the two layouts; the component, root and listener count go up to
     * NoVariableBinding unchanged.
     */
    public FavoriteBaseBinding(Object dataBindingComponent, View root, int localFieldCount, LinearLayout layoutFavoriteWifi, LinearLayout layoutScanedWifi) {
        super(dataBindingComponent, root, localFieldCount);
        this.layoutFavoriteWifi = layoutFavoriteWifi;
        this.layoutScanedWifi = layoutScanedWifi;
    }
}
