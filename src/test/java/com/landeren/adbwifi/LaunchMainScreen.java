package com.landeren.adbwifi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as the launcher does, on Robolectric, and prints the main screen. The Wi-Fi
 * connection comes from -Dssid and -Dip; without -Dssid the phone has no Wi-Fi.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchMainScreen {
    @Test
    public void launch() throws Exception {
        WifiFixture.grantLocation();
        WifiFixture.connect(System.getProperty("ssid"), System.getProperty("ip", "192.168.1.5"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().visible().get();
        System.out.println("IP: " + activity.binding.tvIpAddress.getText());
        System.out.println("SSID: " + activity.binding.tvSsid.getText());
        System.out.println("Message: " + activity.binding.tvMessage.getText());
        System.out.println("Notification switch: " + (activity.binding.switchNotification.isChecked() ? "on" : "off"));
        System.out.println("Favorites-only switch: " + (activity.binding.switchFavorite.isChecked() ? "on" : "off"));
    }
}
