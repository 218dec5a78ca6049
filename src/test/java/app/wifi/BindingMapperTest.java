/*
 * Checks BindingMapper.getDataBinder against an inflated scan row. A matching layout id yields a
 * StatusItemBinding and an unknown id yields null. A row whose tag is cleared, or names another
 * layout, makes the mapper throw.
 */
package app.wifi;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.databinding.StatusItemBinding;

import com.landeren.adbwifi.R;

@RunWith(RobolectricTestRunner.class)
public class BindingMapperTest {
    private static View row() {
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.wifi_scaned_item, null);
    }

    @Test
    public void bindsTaggedLayoutsAndRejectsMissingOrForeignTags() {
        BindingMapper mapper = new BindingMapper();
        assertTrue(mapper.getDataBinder(null, row(), R.layout.wifi_scaned_item) instanceof StatusItemBinding);
        assertNull(mapper.getDataBinder(null, row(), R.layout.abc_action_menu_layout));

        // Clearing the tag that inflation set leaves the mapper nothing to match, and that must
        // throw a RuntimeException.
        View untagged = row();
        untagged.setTag(null);
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, untagged, R.layout.wifi_scaned_item));
        View foreign = row();
        // A tag naming the main screen's layout doesn't match the requested row layout, so it must
        // be rejected with IllegalArgumentException.
        foreign.setTag("layout/activity_main_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, foreign, R.layout.wifi_scaned_item));
    }
}
