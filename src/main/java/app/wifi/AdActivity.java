/*
 * Base activity that loads one banner ad and keeps it in step with the activity lifecycle. loadAd
 * initializes the Mobile Ads SDK with the app id from resources, builds the request through
 * AppSettings, attaches a listener that only logs load results, and starts the load. The stored
 * adView is what onPause and onResume forward to, so those hooks do nothing until loadAd has run.
 */
package app.wifi;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.landeren.adbwifi.R;

public class AdActivity extends AppCompatActivity {

    /**
     * Set at the start of loadAd and reset to null if any later step throws, so pause and resume
     * never reach a view whose setup failed.
     */
    public AdView adView;

    public void loadAd(AdView adView){
        try {
            this.adView = adView;
            String admobID = getString(R.string.admob_app_id);
            // Initialization runs again on every loadAd call.
            MobileAds.initialize(this, admobID);
            AdRequest adRequest = AppSettings.buildAdRequest(this);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // A failed load is only logged with its error code; no retry follows.
                    Log.d("@@@", "onAdFailedToLoad " + errorCode);
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdLoaded() {
                    Log.d("@@@", "onAdLoaded");
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClicked() {
                }

            });
            adView.loadAd(adRequest);
        }catch(Exception e){
            // The exception itself is dropped; the ad simply stays unloaded.
            this.adView = null;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        if(adView!=null){
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if(adView!=null){
            adView.resume();
        }
        super.onResume();
    }
}
