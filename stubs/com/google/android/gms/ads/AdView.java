// Stand-in for the Google Mobile Ads banner view: no ad service is reached here, so every load
// ends in a network error for the listener, and the view shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (adListener != null) {
            // 2 is the SDK's network-error code.
            adListener.onAdFailedToLoad(2);
        }
    }

    public void pause() {
    }

    public void resume() {
    }
}
