package app.wifi;

import a.t.v;

import android.util.Log;

import androidx.fragment.app.Fragment;

import b.c.b.a.h.a.w32;

import com.google.android.gms.ads.AdView;

public class AdFragment extends Fragment {
    public AdView adView;

    /**
     * This follows the same steps as AdActivity.loadAd but uses the fragment's resources and
     * context. An exception leaves adView null.
     */
    public void loadAd(AdView adView){
        try {
            this.adView = adView;
            String admobID = r().getString(com.landeren.adbwifi.R.string.admob_app_id);
            w32.a().a(k(), admobID, null);
            b.c.b.a.a.d adRequest = v.a(k());
            // Only load failure, with its error code, and load success are logged.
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
    public void A() {
        // adView is null before loadAd runs or after it threw, so the call is skipped in that
        // case.
        if(adView!=null){
            adView.b();
        }
        super.A();
    }

    @Override
    public void B() {
        if(adView!=null){
            adView.c();
        }
        super.B();
    }
}
