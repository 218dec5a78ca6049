/*
 * Robolectric tests for WifiDetails.fetchCurrent and FavoriteDatabase, with the Wi-Fi state and
 * the favourites table set up through WifiFixture. They check that the quoted SSID reported by
 * WifiManager comes back bare with a dotted address. They check that a network id of -1 gives
 * null. They also check that the database lists favourites in insertion order and is empty after
 * clearAll.
 */
package app.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.wifi.WifiInfo;

import com.landeren.adbwifi.WifiFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WifiRulesTest {
    @Test
    public void fetchCurrentStripsQuotesAndFormatsTheAddress() throws Exception {
        WifiFixture.connect("Home", "192.168.1.5");
        // Confirms that the shadow reports the SSID wrapped in quotes, so the next assertions show
        // that fetchCurrent strips them.
        assertEquals("\"Home\"", WifiFixture.wifiManager().getConnectionInfo().getSSID());
        WifiDetails details = WifiDetails.fetchCurrent(WifiFixture.app());
        assertEquals("Home", details.ssid);
        assertEquals("192.168.1.5", details.ipAddress);
    }

    @Test
    public void fetchCurrentIsNullWithoutANetwork() throws Exception {
        WifiFixture.connect("Home", "192.168.1.5");
        WifiInfo info = WifiFixture.wifiManager().getConnectionInfo();
        // Network id -1 is the platform's value for no configured network; the edited info is set
        // back on the shadow WifiManager before fetchCurrent reads it.
        shadowOf(info).setNetworkId(-1);
        shadowOf(WifiFixture.wifiManager()).setConnectionInfo(info);
        assertNull(WifiDetails.fetchCurrent(WifiFixture.app()));
    }

    @Test
    public void favoriteDatabaseFindsListsInOrderAndClears() {
        WifiFixture.storeFavorite("Office");
        WifiFixture.storeFavorite("Home");
        FavoriteDatabase db = new FavoriteDatabase(WifiFixture.app());
        assertTrue(db.contains("Home"));
        assertFalse(db.contains("Cafe"));
        // getAll returns rows in the order they were stored, Office before Home, and each row
        // carries its favourite flag.
        ArrayList<FavoriteDatabase.FavoriteEntry> all = db.getAll();
        assertEquals(2, all.size());
        assertEquals("Office", all.get(0).ssid);
        assertEquals("Home", all.get(1).ssid);
        assertTrue(all.get(1).favorite);

        db.clearAll();
        assertTrue(db.getAll().isEmpty());
        db.close();
        // Once the table is cleared, the static isFavorite also reports Home as absent.
        assertFalse(FavoriteDatabase.isFavorite(WifiFixture.app(), "Home"));
    }
}
