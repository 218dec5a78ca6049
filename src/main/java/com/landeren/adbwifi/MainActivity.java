/*
 * Shows whether the device is on Wi-Fi, with its IP address and SSID, and keeps a monitoring
 * service and its notification in step with two switches whose values are stored through
 * AppSettings. onCreate checks the location permissions first and draws the status at once only if
 * they are already granted. Otherwise onRequestPermissionsResult, under request code 111, draws it
 * after the user answers, or shows a dialog that offers to ask again, open the app's settings page
 * or exit. While the screen is resumed, a connectivity receiver redraws the status on each network
 * change, and the favourites screen can redraw it through the static reference set in
 * onClickEditFavorite.
 */
package com.landeren.adbwifi;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.wifi.AdActivity;
import app.wifi.AppSettings;
import app.wifi.FavoriteDatabase;
import app.wifi.FinishOnClickListener;
import app.wifi.WifiDetails;
import app.wifi.WifiReceiver;
import app.ui.databinding.ActivityMainBinding;

import com.landeren.adbwifi.wifiscan.WifiFavoriteActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends AdActivity
{
    /**
     * Tag for the Log calls in this class, taken from the class's simple name.
     */
    public String logTag = MainActivity.class.getSimpleName();

    // ---------------------------
    public ActivityMainBinding binding;

    // ---------------------------
    public final String[] permissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    // -------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // Returns true only when every listed permission is already granted. When it returns
        // false, the system request is on screen and the first status draw waits for
        // onRequestPermissionsResult.
        if (this.requestMissingPermissions())
        {
            this.refreshStatus();
        }

        // The switch is seeded before its listener is attached, so this setChecked call neither
        // saves the setting nor triggers a redraw.
        binding.switchFavorite.setChecked(AppSettings.isFavoriteOnly(this));
        binding.switchFavorite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton checkBox, boolean isChecked)
            {
                AppSettings.saveSetting(MainActivity.this, "key_favorite", isChecked);
                // Redrawn at once, because refreshStatus reads the same setting to decide whether
                // a non-favorite network is shown as connected.
                MainActivity.this.refreshStatus();
            }
        });

        // Read once and used twice: to seed the switch and to decide below whether the service is
        // started or stopped.
        boolean useNotification = AppSettings.isNotificationOn(this);

        // Same order as the favourite switch: seed first, then listen, so the stored value is not
        // written back on start-up.
        binding.switchNotification.setChecked(useNotification);
        binding.switchNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton checkBox, boolean isChecked)
            {
                AppSettings.saveSetting(MainActivity.this, "key_notification", isChecked);

                if (isChecked)
                {
                    MainActivity.this.startMonitoringService();
                }
                else
                {
                    stopMonitoringService();
                }
            }
        });

        // Brings the service in line with the stored setting on each creation. Both calls return
        // early when WifiMonitoringService.isRunning already matches the wanted state.
        if (useNotification)
        {
            MainActivity.this.startMonitoringService();
        }
        else
        {
            stopMonitoringService();
        }

        // Passes the details held by the binding on. Nothing is posted unless the service is
        // running.
        this.updateNotification(binding.wifiDetails);

        loadAd(binding.adView);

        // Both ids come from string resources. When they are equal, the dialog below cannot be
        // dismissed with back or an outside touch, and its only button is handled by
        // FinishOnClickListener.
        String test_ad = getString(R.string.banner_ad_unit_id_for_test);
        String ad = getString(R.string.banner_ad_unit_id);

        // The real ad unit id must differ from the test one.
        if (test_ad.equals(ad))
        {
            // Show dialog.
            new AlertDialog.Builder(this)
                    .setTitle("Alert")
                    .setMessage(R.string.invalid_ads_unit)
                    .setPositiveButton(R.string.OK, new FinishOnClickListener(this))
                    .setCancelable(false)
                    .show();
        }
    }

    // --------------------------------
    public void startMonitoringService()
    {
        // The service's static isRunning flag guards against starting it a second time.
        if (WifiMonitoringService.isRunning)
        {
            // Already running. do nothing.
            return;
        }

        Intent startIntent = new Intent(getApplicationContext(), WifiMonitoringService.class);
        // From API 26 on, startForegroundService is used, which requires the service to call
        // startForeground shortly after it starts. Older versions use plain startService.
        if (Build.VERSION.SDK_INT >= 26)
        {
            Log.e(logTag, "called startWifiMonitoringService 1");
            startForegroundService(startIntent);
        }
        else
        {
            Log.e(logTag, "called startWifiMonitoringService 2");
            startService(startIntent);
        }
    }

    // --------------------------------
    public void stopMonitoringService()
    {
        // The same flag guards the stop, so no stop intent is sent when nothing is running.
        if (!WifiMonitoringService.isRunning)
        {
            // Not running. do nothing.
            return;
        }

        // The intent names the same component as in startMonitoringService, so stopService targets
        // that service.
        Intent stopIntent = new Intent(getApplicationContext(), WifiMonitoringService.class);
        Log.e(logTag, "called stopWifiMonitoringService");
        stopService(stopIntent);
    }

    // ---------------------------------------
    public final void updateNotification(WifiDetails wifiDetails)
    {
        // refreshStatus passes null here for the disconnected look, and that null is handed to
        // WifiReceiver unchanged. When the service is not running, no notification is shown at
        // all.
        if (WifiMonitoringService.isRunning)
        {
            WifiReceiver.showNotification(this, wifiDetails);
        }
    }

    // ---------------------------------------
    public static boolean ensurePermissions(MainActivity activity)
    {
        // Static entry used by the rationale dialog's OK button to ask again. It returns the same
        // flag as requestMissingPermissions.
        return activity.requestMissingPermissions();
    }

    // --------------------------------
    public AlertDialog showAlertDialog(
            String title, String message,
            String positive, DialogInterface.OnClickListener listenerOKButton,
            String negative, DialogInterface.OnClickListener listenerCancelButton,
            boolean isCancelable
    )
    {
        // Both buttons are always set from the arguments. The caller in this class passes an empty
        // title, and the shown dialog is returned so a caller could dismiss it.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(title);
        alert.setCancelable(isCancelable);
        alert.setMessage(message);

        alert.setPositiveButton(positive, listenerOKButton);
        alert.setNegativeButton(negative, listenerCancelButton);
        final AlertDialog dialog = alert.create();
        dialog.show();
        return dialog;
    }

    // --------------------------------
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results, including request 200 from onClickEditFavorite, are only forwarded to the
        // superclass. Favourite changes reach this screen through refreshStatus instead.
        super.onActivityResult(requestCode, resultCode, data);
    }

    // -----------------------------------------
    public void onClickEditFavorite(View view)
    {
        // Set before the screen starts, so WifiFavoriteActivity can call refreshStatus from its
        // first favourite change onward.
        WifiFavoriteActivity.mainActivity = this;

        Intent intent = new Intent(this, WifiFavoriteActivity.class);
        this.startActivityForResult(intent, 200);
    }

    // -------------------------------------------
    @Override
    public void onPause()
    {
        super.onPause();
        // Pairs with the registration in onResume. Unregistering a receiver that is not registered
        // throws IllegalArgumentException, so the two calls must stay in matching lifecycle
        // methods.
        unregisterReceiver(connectivityReceiver);
    }

    // -------------------------------------
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String permissions[],
            int[] grantResults)
    {
        // 111 is the code used by requestMissingPermissions.
        if (requestCode == 111)
        {
            // perms maps each denied permission to its result, and count is how many there are.
            // The permissions and grantResults arrays are read in parallel by index.
            Map<String, Integer> perms = new HashMap<>();
            int i = 0;

            int count = 0;

            // If the request was cancelled and grantResults is empty, count stays 0 and the
            // all-granted branch below runs.
            for (i = 0; i < grantResults.length; i++)
            {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED)
                {
                    perms.put(permissions[i], grantResults[i]);
                    count++;
                }
            }

            // Nothing was denied. The service starts only if the notification setting is on (the
            // value that seeds the notification switch), then the status is drawn.
            if (count == 0)
            {
                // All permission is allowed
                if (AppSettings.isNotificationOn(this))
                {
                    MainActivity.this.startMonitoringService();
                }
                this.refreshStatus();
                return;
            }

            // title is never changed from empty, so the dialog below shows an empty title.
            String title = "";
            String msg = "";
            DialogInterface.OnClickListener listenerOnOK = null;
            DialogInterface.OnClickListener listenerOnCancel = null;
            String okButton = null;
            String cancelButton = null;

            // 어플 앱 권한 실패.
            for (Map.Entry<String, Integer> entry : perms.entrySet())
            {
                // Only the first entry is looked at, and HashMap order is unspecified, so with two
                // denials either one may choose the dialog. True means the system may still show
                // its request, so OK asks again. False means it will not, so OK opens this app's
                // details page in the system settings.
                boolean b = ActivityCompat.shouldShowRequestPermissionRationale(this, entry.getKey());
                if (b)
                {
                    // 권한 거부 (다시 묻지 않음 클릭 안함)
                    msg = this.getString(R.string.msg_app_permission2);
                    okButton = this.getString(R.string.YES);
                    cancelButton = this.getString(R.string.app_exit);
                    listenerOnOK = new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // Dismissed first, so a second permission request does not appear
                            // behind the old dialog.
                            dialog.dismiss();

                            // Request the permissions again
                            MainActivity.ensurePermissions(MainActivity.this);
                        }
                    };

                    // Both variants let the user leave by finishing the activity when the
                    // permissions are refused.
                    listenerOnCancel = new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                            // APP EXIT
                            MainActivity.this.finish();
                        }
                    };
                }
                else
                {
                    // app-info settings
                    msg = this.getString(R.string.msg_app_permission);
                    okButton = this.getString(R.string.label_app_setting);
                    cancelButton = this.getString(R.string.app_exit);

                    listenerOnOK = new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // The package URI makes the settings screen open on this app's own
                            // entry, where the user can grant the permissions by hand.
                            dialog.dismiss();

                            // App Setting
                            Intent i = new Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", MainActivity.this.getPackageName(), null)
                            );
                            // call app-info settings
                            MainActivity.this.startActivity(i);
                        }
                    };

                    listenerOnCancel = new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                            // APP EXIT
                            MainActivity.this.finish();
                        }
                    };
                }

                // Not cancelable, so the user has to pick one of the two buttons.
                this.showAlertDialog(title, msg, okButton, listenerOnOK, cancelButton, listenerOnCancel, false);
                // One dialog answers for every denied permission, since each of its buttons acts on all.
                break;
            }
        }
    }

    // --------------------------------------------------------
    public BroadcastReceiver connectivityReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            // The filter registered in onResume holds only this action, so every delivery leads to
            // a redraw.
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION))
            {
                // 네트워크 연결 변경
                Log.e(logTag, "ActionName : " + intent.getAction());

                // A change in connectivity can change the SSID and the IP address, so the whole
                // status is drawn again.
                MainActivity.this.refreshStatus();
            }
        }
    };

    // ---------------------------------
    @Override
    public void onResume()
    {
        super.onResume();

        // Registered here and unregistered in onPause, so network changes redraw the screen only
        // while it is in the foreground.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION); // 망 상태 변화 캐치를 위한 필터 추가!

        registerReceiver(connectivityReceiver, filter); // 브로드케스트리시버 등록!
    }

    // -----------------------------------------
    public void refreshStatus()
    {
        // A null result is drawn as disconnected.
        WifiDetails wifiDetails = WifiDetails.fetchCurrent(this.getApplicationContext());

        if (wifiDetails == null)
        {
            // Wifi State is DISCONNECTED
            binding.tvIpAddress.setText(R.string.message_3);
            binding.tvSsid.setText("--");

            binding.tvMessage.setText(R.string.message_2);
            binding.imgConnectStatus.setImageResource(R.drawable.ic_bug_connect_off);
            binding.favoriteIndicator.setVisibility(View.GONE);

            this.updateNotification(null);
            return;
        }

        // Looked up even when the favourites-only filter is off, because the favourite indicator
        // uses it in both cases.
        boolean favorite = FavoriteDatabase.isFavorite(this, wifiDetails.ssid);
        // Details are shown when favourites-only is off (the favorite switch's setting) or when
        // the SSID is in the favorite database. Otherwise the screen falls through to the same
        // disconnected look as having no Wi-Fi.
        if (!AppSettings.isFavoriteOnly(this) || favorite)
        {
            binding.tvIpAddress.setText(wifiDetails.ipAddress);
            binding.tvSsid.setText(wifiDetails.ssid);

            // The message is built from the IP text set just above, placed into an HTML format
            // string and rendered with Html.fromHtml.
            binding.tvMessage.setText(Html.fromHtml(this.getString(R.string.message_format_html_1, binding.tvIpAddress.getText())));
            binding.imgConnectStatus.setImageResource(R.drawable.ic_bug_connect_on);

            // The indicator marks favorites even when the favourites-only filter is off.
            binding.favoriteIndicator.setVisibility(favorite ? View.VISIBLE : View.GONE);

            // This is the only branch that gives the notification real details. The other two pass
            // null.
            this.updateNotification(wifiDetails);
            return;
        }

        // Reached when Wi-Fi is connected but favourites-only is on and the SSID is not a
        // favourite.
        binding.tvIpAddress.setText(R.string.message_3);
        binding.tvSsid.setText("--");

        binding.tvMessage.setText(R.string.message_2);
        binding.imgConnectStatus.setImageResource(R.drawable.ic_bug_connect_off);
        binding.favoriteIndicator.setVisibility(View.GONE);

        this.updateNotification(null);
    }

    // -------------------------------------
    public final boolean requestMissingPermissions()
    {
        // Collects each listed permission that is not granted.
        List<String> missingPermissions = new ArrayList<>();
        for (String permission : this.permissions)
        {
            int res = ContextCompat.checkSelfPermission(this, permission);
            if (res != PackageManager.PERMISSION_GRANTED)
            {
                missingPermissions.add(permission);
            }
        }

        if (missingPermissions.isEmpty())
        {
            return true;
        }
        else
        {
            // Only the missing permissions are requested. The answer arrives later in
            // onRequestPermissionsResult under code 111, so false here means "wait", not "denied".
            ActivityCompat.requestPermissions(this, missingPermissions.toArray(new String[missingPermissions.size()]), 111);

            return false;
        }
    }
}
