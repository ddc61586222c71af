package th.co.zaltefen.aisfibre.fragments;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.utils.UiHelper;

/**
 * Shows a connection error on the UI thread. It does not call finishTest, so buttons stay
 * disabled.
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
        UiHelper.alertMsg(listener.fragment.getString(R.string.ais_warning_title), listener.fragment.getString(R.string.speed_test_connection_error), listener.fragment.activity);
    }
}
