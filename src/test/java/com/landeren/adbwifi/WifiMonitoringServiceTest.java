/*
 * Robolectric tests of WifiMonitoringService and the notification switch that controls it. The
 * first test flips the switch on the main screen and checks the start and stop requests. It also
 * drives the service by hand through a ServiceController to check foreground notification 100 and
 * its removal. The second test starts the service with favourites-only on, sends connectivity
 * broadcasts and reads notification 100's title after each one.
 */
package com.landeren.adbwifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import app.wifi.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class WifiMonitoringServiceTest {
    /**
     * isRunning is static and outlives each service instance, so it is reset after every test to
     * keep one test's service from leaking into the next.
     */
    @After
    public void clearRunningFlag() {
        WifiMonitoringService.isRunning = false;
    }

    /**
     * Returns whatever notification currently holds id 100, or null once it has been removed.
     */
    private static Notification notification100() {
        NotificationManager nm = (NotificationManager) WifiFixture.app().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(100);
    }

    /**
     * String.valueOf turns a missing title into the text "null" rather than throwing.
     */
    private static String title(Notification notification) {
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    @Test
    public void notificationSwitchStartsAndStopsTheForegroundService() throws Exception {
        WifiFixture.grantLocation();
        WifiFixture.connect("Home", "192.168.1.5");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowApplication app = shadowOf(activity.getApplication());

        activity.binding.switchNotification.setChecked(true);
        assertTrue(AppSettings.isNotificationOn(activity));
        assertEquals(WifiMonitoringService.class.getName(), app.getNextStartedService().getComponent().getClassName());

        // The switch only records a start request in the application shadow, so the service is
        // created here to run its onCreate.
        ServiceController<WifiMonitoringService> service = Robolectric.buildService(WifiMonitoringService.class).create();
        assertTrue(WifiMonitoringService.isRunning);
        assertEquals(100, shadowOf(service.get()).getLastForegroundNotificationId());
        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("SSID : Home", title(shown));
        assertEquals("IP : 192.168.1.5", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));

        // Switching off records the stop request; destroy then runs onDestroy, which clears the
        // flag, stops the foreground state and leaves no notification 100.
        activity.binding.switchNotification.setChecked(false);
        assertEquals(WifiMonitoringService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertFalse(WifiMonitoringService.isRunning);
        assertTrue(shadowOf(service.get()).isForegroundStopped());
        assertNull(notification100());
    }

    @Test
    public void connectivityBroadcastAppliesTheFavoritesOnlyRule() throws Exception {
        WifiFixture.connect("Home", "192.168.1.5");
        // Favourites-only is saved before the service starts and Home isn't stored yet, so the
        // first notification reports no valid connection.
        AppSettings.saveSetting(WifiFixture.app(), "key_favorite", true);
        Robolectric.buildService(WifiMonitoringService.class).create();
        assertEquals("There is no valid WiFi connection", title(notification100()));

        // Storing Home and broadcasting lets the service's receiver rebuild notification 100 with
        // the SSID.
        WifiFixture.storeFavorite("Home");
        WifiFixture.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SSID : Home", title(notification100()));

        // Dropping to mobile data brings back the no-connection title even though Home is stored.
        WifiFixture.connect(null, null);
        WifiFixture.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("There is no valid WiFi connection", title(notification100()));
    }
}
