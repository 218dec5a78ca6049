package app.wifi;

import a.b.k.l;
import a.t.v;

import android.os.Bundle;
import android.util.Log;

import b.c.b.a.h.a.w32;

import com.google.android.gms.ads.AdView;
import com.landeren.adbwifi.R;

public class AdActivity extends l {

    public AdView adView;

    /**
     * The view is stored before setup so that onPause and onResume can reach it. Any exception
     * during setup sets the field back to null, and those callbacks then skip the view.
     */
    public void loadAd(AdView adView){
        try {
            this.adView = adView;
            String admobID = getString(R.string.admob_app_id);
            w32.a().a(this, admobID, null);
            b.c.b.a.a.d adRequest = v.a(this);
            // Only load failure, with its error code, and load success are logged. The other
            // callbacks are left empty.
            adView.setAdListener(new b.c.b.a.a.b_2() {
                @Override
                public void a() {
                }

                @Override
                public void a(int errorCode) {
                    Log.d("@@@", "onAdFailedToLoad " + errorCode);
                }

                @Override
                public void c() {
                }

                @Override
                public void d() {
                    Log.d("@@@", "onAdLoaded");
                }

                @Override
                public void e() {
                }

                @Override
                public void m() {
                }

            });
            adView.a(adRequest);
        }catch(Exception e){
            this.adView = null;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        // adView is null before loadAd runs or after it threw, so every lifecycle callback needs
        // this guard.
        if(adView!=null){
            adView.b();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if(adView!=null){
            adView.c();
        }
        super.onResume();
    }
}
