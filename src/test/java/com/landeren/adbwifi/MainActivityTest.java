package com.landeren.adbwifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.databinding.SettingsBinding;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void showsConnectedWifi() throws Exception {
        WifiFixture.grantLocation();
        WifiFixture.connect("Home", "192.168.1.5");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.binding instanceof SettingsBinding);
        assertEquals("Home", activity.binding.tvSsid.getText().toString());
        assertEquals("192.168.1.5", activity.binding.tvIpAddress.getText().toString());
        assertTrue(activity.binding.tvMessage.getText().toString().contains("192.168.1.5"));
        assertEquals(R.drawable.ic_bug_connect_on, shadowOf(activity.binding.imgConnectStatus.getDrawable()).getCreatedFromResId());
    }
}
