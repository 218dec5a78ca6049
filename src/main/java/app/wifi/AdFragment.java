/*
 * Fragment version of the activity ad base: loadAd initializes the Mobile Ads SDK, builds the
 * request through AppSettings, logs load results and loads the banner, and onPause and onResume
 * forward to the stored view. getResources and getContext need the fragment to be attached when
 * loadAd runs; if any step throws, adView is reset to null and the lifecycle hooks skip it.
 */
package app.wifi;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class AdFragment extends Fragment {
    public AdView adView;

    public void loadAd(AdView adView){
        try {
            this.adView = adView;
            String admobID = getResources().getString(com.landeren.adbwifi.R.string.admob_app_id);
            // Initialization is repeated on every loadAd call.
            MobileAds.initialize(getContext(), admobID);
            AdRequest adRequest = AppSettings.buildAdRequest(getContext());
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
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
            this.adView = null;
        }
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
