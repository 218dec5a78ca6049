/*
 * Holds the add-favourite screen's ad view, add button, SSID field and list as public final
 * fields, set once from views that a concrete binding has mapped.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

public abstract class WifiAddBaseBinding extends NoVariableBinding {
    public final AdView adView;
    public final Button btnAddWifi;
    public final EditText edtSSID;
    public final RecyclerView recyclerView;

    /**
     * Parameters run ad view, button, table, edit text, list, and the subclass casts its slots in
     * that order.
     */
    public WifiAddBaseBinding(Object dataBindingComponent, View root, int localFieldCount, AdView adView, Button btnAdd, TableLayout tableLayout, EditText editText, RecyclerView recyclerView) {
        super(dataBindingComponent, root, localFieldCount);
        this.adView = adView;
        this.btnAddWifi = btnAdd;
        this.edtSSID = editText;
        this.recyclerView = recyclerView;
    }

}
