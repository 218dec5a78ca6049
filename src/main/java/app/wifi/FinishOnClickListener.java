/*
 * Dialog button listener that finishes the given MainActivity whichever button was pressed.
 */
package app.wifi;

import android.content.DialogInterface;

import com.landeren.adbwifi.MainActivity;

public class FinishOnClickListener implements DialogInterface.OnClickListener{
    public final MainActivity activity;
    public FinishOnClickListener(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
