/*
 * Gives the main screen typed references to its views. Each view is passed in once through the
 * constructor and kept in a final field, so the activity reaches its widgets without looking them
 * up. Binding behaviour comes from NoVariableBinding.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import app.wifi.WifiDetails;

import com.google.android.gms.ads.AdView;

/**
 * Main screen binding. wifiDetails is the layout's data variable; nothing in the layout sets it.
 */
public abstract class ActivityMainBinding extends NoVariableBinding {
    public final AdView adView;
    public final ImageView imgConnectStatus;
    public final ImageView favoriteIndicator;
    public final LinearLayout settingLayout;
    public final Switch switchFavorite;
    public final Switch switchNotification;
    public final TextView tvMessage;
    public final TextView tvIpAddress;
    public final TextView tvSsid;
    public WifiDetails wifiDetails;

    /**
     * The first three arguments go straight to the base binding. The nine views are stored in
     * parameter order, so a caller that swaps two views of the same type, such as the two switches
     * or the three text views, compiles but wires the wrong widget.
     */
    public ActivityMainBinding(Object dataBindingComponent, View root, int localFieldCount, AdView adView, ImageView imgConnectStatus, ImageView favoriteIndicator, LinearLayout settingLayout, Switch switchFavorite, Switch switchNotification, TextView tvMessage, TextView tvIpAddress, TextView tvSsid) {
        super(dataBindingComponent, root, localFieldCount);
        this.adView = adView;
        this.imgConnectStatus = imgConnectStatus;
        this.favoriteIndicator = favoriteIndicator;
        this.settingLayout = settingLayout;
        this.switchFavorite = switchFavorite;
        this.switchNotification = switchNotification;
        this.tvMessage = tvMessage;
        this.tvIpAddress = tvIpAddress;
        this.tvSsid = tvSsid;
    }
}
