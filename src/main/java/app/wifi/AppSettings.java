package app.wifi;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;

/**
 * The app's two switch settings, kept in the default SharedPreferences, and the ad request that
 * loadAd sends. Both settings are off until a switch stores them.
 */
public class AppSettings {
    // The favourites-only setting.
    public static boolean isFavoriteOnly(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("key_favorite", false);
    }

    // The notification setting.
    public static boolean isNotificationOn(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("key_notification", false);
    }

    public static void saveSetting(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static AdRequest buildAdRequest(Context context) {
        return new AdRequest.Builder().build();
    }
}
