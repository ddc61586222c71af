package th.co.zaltefen.aisfibre.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.fragments.PaymentCounterServiceFragment;

/**
 * Pay at Counter Service: hosts PaymentCounterServiceFragment, whose arguments are this
 * activity's intent extras.
 */
public class PaymentInfoCounterActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_info_counter);

		// On re-creation the fragment manager restores the fragment itself.
		if (savedInstanceState == null) {
			// getExtras() is null when the intent carries no extras.
			Bundle extras = getIntent().getExtras();
			PaymentCounterServiceFragment fragment = new PaymentCounterServiceFragment();
			// The fragment always gets a non-null Bundle, so it can read its arguments without a
			// null check.
			fragment.setArguments(extras != null ? extras : new Bundle());
			// commit() only schedules the add, so the fragment attaches after onCreate returns.
			getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
		}
	}
}
