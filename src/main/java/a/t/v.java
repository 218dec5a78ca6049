package a.t;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;

/**
 * The app's two switch settings, kept in the default SharedPreferences, and the ad request that
 * loadAd sends. Both settings are off until a switch stores them.
 */
public class v {
    // The favourites-only setting.
    public static boolean b(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("key_favorite", false);
    }

    // The notification setting.
    public static boolean c(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("key_notification", false);
    }

    public static void a(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static AdRequest a(Context context) {
        return new AdRequest.Builder().build();
    }
}
