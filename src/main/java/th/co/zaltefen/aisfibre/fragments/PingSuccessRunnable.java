/*
 * Records a successful ping on the UI thread and moves the test on to the download phase.
 */
package th.co.zaltefen.aisfibre.fragments;

import th.co.zaltefen.aisfibre.utils.HttpEventType;

class PingSuccessRunnable
    implements Runnable
{
    final PingResultListener listener;
    final int pingMs;

    PingSuccessRunnable(PingResultListener pingresultlistener, int i)
    {
        listener = pingresultlistener;
        pingMs = i;
    }

    @Override
    public void run()
    {
                // The label reads, for example, "23 ms". pingMs is copied to the fragment before
                // startDownloadTest so that finishTest can later save it as the result.
                listener.fragment.pingLabel.setText(pingMs + " ms");
                listener.fragment.loggerPrintHttpEvent(HttpEventType.PING, true, 1, pingMs, 6, 0.0F, "");
                listener.fragment.pingMs = pingMs;

                listener.fragment.startDownloadTest();
    }
}
