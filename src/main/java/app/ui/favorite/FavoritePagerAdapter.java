/*
 * Supplies a two-page tab pager, with the favourites fragment on page 0 and the scan fragment on
 * page 1, each titled from TAB_TITLES. FragmentPagerAdapter calls getItem() only when the page has
 * no fragment yet. instantiateItem() stores whichever fragment the pager ends up using in the
 * public fields, so the host can reach both pages. The length of TAB_TITLES sets the page count.
 */
package app.ui.favorite;

import android.content.Context;
import android.view.ViewGroup;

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
        // Page 0 is the stored favourites, page 1 the live scan.
        return position == 0 ? new WifiFavoriteFragment() : new WifiScanFragment();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Keeps both pages for the activity, also those restored after a recreation without getItem.
        Object page = super.instantiateItem(container, position);
        // Any position other than 0 is cast to WifiScanFragment, which matches getItem() only
        // while there are two pages.
        if (position == 0) {
            fragment = (WifiFavoriteFragment) page;
        } else {
            pageFragment = (WifiScanFragment) page;
        }
        return page;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0..1 throws ArrayIndexOutOfBoundsException.
        return context.getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }
}
