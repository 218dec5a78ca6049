package app.ui.favorite;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.landeren.adbwifi.R;

public class FavoritePagerAdapter extends FragmentPagerAdapter {
    public static final int[] TAB_TITLES;
    static {
        TAB_TITLES = new int[]{R.string.tab_text_1, R.string.tab_text_2};
    }
    public final Context context;
    public WifiFavoriteFragment fragment;
    public WifiScanFragment pageFragment;

    public FavoritePagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Page 0 is the stored favourites, page 1 the live scan; both are kept for the activity.
        if (position == 0) {
            fragment = new WifiFavoriteFragment();
            return fragment;
        }
        pageFragment = new WifiScanFragment();
        return pageFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        // The page count equals the number of tab titles, so adding a title adds a page.
        return TAB_TITLES.length;
    }
}
