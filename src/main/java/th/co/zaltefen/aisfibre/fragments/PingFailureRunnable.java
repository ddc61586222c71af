package th.co.zaltefen.aisfibre.fragments;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.utils.UiHelper;

/**
 * Ends the run with finishTest, then shows a connection error on the UI thread; no button stays
 * disabled.
 * Once the screen has gone, it does nothing.
 */
class PingFailureRunnable
    implements Runnable
{
    final PingResultListener listener;

    PingFailureRunnable(PingResultListener pingresultlistener)
    {
        listener = pingresultlistener;
    }

    @Override
    public void run()
    {
        if (!listener.fragment.isAdded()) return;
        listener.fragment.finishTest(false);
        UiHelper.alertMsg(listener.fragment.getString(R.string.ais_warning_title), listener.fragment.getString(R.string.speed_test_connection_error), listener.fragment.activity);
    }
}
