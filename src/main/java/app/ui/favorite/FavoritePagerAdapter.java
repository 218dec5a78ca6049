package app.ui.favorite;

import a.m.a.j;
import a.m.a.q;

import android.content.Context;

import com.landeren.adbwifi.R;

public class FavoritePagerAdapter extends q {
    public static final int[] TAB_TITLES;
    static {
        TAB_TITLES = new int[]{R.string.tab_text_1, R.string.tab_text_2};
    }
    public final Context context;
    public WifiFavoriteFragment fragment;
    public WifiScanFragment pageFragment;

    public FavoritePagerAdapter(Context context, j fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public int a() {
        // The page count equals the number of tab titles, so adding a title adds a page.
        return TAB_TITLES.length;
    }
}
