/*
 * Orders scan items by descending signal level, so -50 dBm sorts before -70 and equal levels
 * compare as 0.
 */
package app.ui.favorite;

import java.util.Comparator;

/**
 * Sort list by signal level ( strongest first )
 */
public class SignalLevelComparator implements Comparator<WifiListAdapter.WifiItem> {
    @Override
    public int compare(WifiListAdapter.WifiItem lhs, WifiListAdapter.WifiItem rhs) {
        int p1 = lhs.scanResult.level;
        int p2 = rhs.scanResult.level;
        return p1 == p2 ? 0 : p1 < p2 ? 1 : -1;
    }

    public SignalLevelComparator(WifiListAdapter adapter) {
    }
}
