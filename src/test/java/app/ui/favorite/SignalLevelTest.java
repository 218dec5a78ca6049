/*
 * Robolectric test of the scan list adapter. It binds five rows whose signal levels straddle the
 * icon bounds and checks each row's level icon and favourite star. It then sorts the items with
 * SignalLevelComparator and checks that the strongest level comes first and the weakest last.
 */
package app.ui.favorite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;

import com.landeren.adbwifi.R;
import com.landeren.adbwifi.WifiFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SignalLevelTest {
    @Test
    public void levelIconsFollowTheBoundsAndStrongestSortsFirst() {
        WifiListAdapter adapter = new WifiListAdapter(null);
        // Levels run from -101 up to -70 dBm, one per entry of icons below, so row i must show
        // icons[i]; -101 expects no-level and -100 already expects level 1.
        int[] levels = {-101, -100, -90, -80, -70};
        for (int i = 0; i < levels.length; i++) {
            adapter.addOrUpdate(new WifiListAdapter.WifiItem(WifiFixture.scanResult("Net" + i, "b" + i, levels[i])));
        }
        // Only the -70 row is marked favourite, so only index 4 expects the favourite star.
        adapter.items.get(4).favorite = true;
        int[] icons = {R.drawable.ic_level_none, R.drawable.ic_level_1, R.drawable.ic_level_2, R.drawable.ic_level_3, R.drawable.ic_level_4};
        FrameLayout parent = new FrameLayout(WifiFixture.app());
        for (int i = 0; i < levels.length; i++) {
            WifiListAdapter.WifiItemHolder holder = (WifiListAdapter.WifiItemHolder) adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            assertEquals(icons[i], shadowOf(holder.signalIcon.getDrawable()).getCreatedFromResId());
            assertEquals(i == 4 ? R.drawable.ic_star_full_favorite : R.drawable.ic_star_full,
                    shadowOf(holder.favoriteIcon.getDrawable()).getCreatedFromResId());
        }

        // The sort reorders adapter.items in place: -70 lands at index 0 and -101 at index 4.
        Collections.sort(adapter.items, new SignalLevelComparator(adapter));
        assertEquals(-70, adapter.items.get(0).scanResult.level);
        assertEquals(-101, adapter.items.get(4).scanResult.level);
    }
}
