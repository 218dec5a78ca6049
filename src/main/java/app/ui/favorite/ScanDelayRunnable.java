package app.ui.favorite;

/**
 * Starts a new wifi scan of access points when run
 */
public class ScanDelayRunnable implements Runnable {
    public final WifiScanFragment fragment;

    public ScanDelayRunnable(WifiScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The wifi check happens when this runs, not when it was posted.
        WifiScanFragment.startScanIfEnabled(this.fragment);
    }
}
