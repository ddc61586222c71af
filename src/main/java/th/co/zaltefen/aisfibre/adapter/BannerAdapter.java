/*
 * Supplies the banner pager: getCount reports exactly one page, and getItem builds a new
 * BannerFragment for whatever position is asked.
 */
package th.co.zaltefen.aisfibre.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import th.co.zaltefen.aisfibre.fragments.BannerFragment;

public class BannerAdapter extends FragmentPagerAdapter {

	public BannerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		return new BannerFragment();
	}

	@Override
	public int getCount() {
		return 1;
	}

}
