/*
 * Shows a static banner by inflating its layout; no data or listeners are bound.
 */
package th.co.zaltefen.aisfibre.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import th.co.zaltefen.aisfibre.R;

public class BannerFragment extends BaseFragment {

	private View bannerView;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		bannerView = inflater.inflate(R.layout.fragment_banner, container, false);

		return bannerView;
	}

}
