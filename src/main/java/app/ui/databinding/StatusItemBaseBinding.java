/*
 * Holds the favourite icon, root layout and two text views of one status row as public final
 * fields, set once from views that a concrete binding has mapped.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class StatusItemBaseBinding extends NoVariableBinding {
    public final ImageView imgFavorite;
    public final ConstraintLayout rootLayout;
    public final TextView tvWifiSsid;
    public final TextView tvWifiStatus;

    /**
     * The subclass reads rootLayout right after this constructor returns, so the layout argument
     * must be the row's root view.
     */
    public StatusItemBaseBinding(Object dataBindingComponent, View root, int localFieldCount, ImageView favorite, ImageView signal, ConstraintLayout layout, TextView wifiSsid, TextView wifiStatus) {
        super(dataBindingComponent, root, localFieldCount);
        this.imgFavorite = favorite;
        this.rootLayout = layout;
        this.tvWifiSsid = wifiSsid;
        this.tvWifiStatus = wifiStatus;
    }

}
