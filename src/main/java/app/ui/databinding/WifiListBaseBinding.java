/*
 * Holds the network list screen's ad view, progress bar, list and Wi-Fi switch as public final
 * fields, set once from views that a concrete binding has mapped.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TableLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

public abstract class WifiListBaseBinding extends NoVariableBinding {
    public final AdView adView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final Switch wifiEnabled;

    /**
     * The table layout argument sits between the ad view and the progress bar, matching the order
     * in which the subclass casts its slots.
     */
    public WifiListBaseBinding(Object dataBindingComponent, View root, int localFieldCount, AdView adView, TableLayout tableLayout, ProgressBar progressBar, RecyclerView recyclerView, Switch wifiEnabled) {
        super(dataBindingComponent, root, localFieldCount);
        this.adView = adView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.wifiEnabled = wifiEnabled;
    }

}
