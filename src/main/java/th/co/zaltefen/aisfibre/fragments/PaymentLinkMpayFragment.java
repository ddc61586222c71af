/*
 * Shows a screen with two buttons. The submit button launches an installed app by its fixed
 * package name, or opens that app's store listing when it is not installed. The back button pops
 * the fragment back stack.
 */
package th.co.zaltefen.aisfibre.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.utils.UiHelper;
import th.co.zaltefen.aisfibre.utils.Utils;

public class PaymentLinkMpayFragment extends BaseFragment implements View.OnClickListener{

    private View rootView;

    public PaymentLinkMpayFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_payment_link_mpay, container, false);

        Button submit = (Button)rootView.findViewById(R.id.btn_submit);
        Button back = (Button)rootView.findViewById(R.id.btn_back);
        submit.setOnClickListener(this);
        back.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The package check comes first. If getLaunchIntentForPackage returns null or the
                // launch fails, the catch shows the not-responding alert instead of crashing.
                if (Utils.isPackageExisted(getActivity(), "com.palomar.mpay")){
                    try {
                        startActivity(getActivity().getPackageManager().getLaunchIntentForPackage("com.palomar.mpay"));
                    } catch (Exception e) {
                        UiHelper.alertMsg(getString(R.string.error), getString(R.string.not_responding), getActivity());
                    }
                } else {
                    try {
                        // The market: URI needs a store app to handle it. When none is installed,
                        // ActivityNotFoundException falls back to the same listing over https in a
                        // browser.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.palomar.mpay")));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.palomar.mpay")));
                    }
                }
                break;
            case R.id.btn_back:
                // Returns to whichever fragment transaction precedes this one on the back stack.
                getFragmentManager().popBackStack();
                break;
        }
    }
}
