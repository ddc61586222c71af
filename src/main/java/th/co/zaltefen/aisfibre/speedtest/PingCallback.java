/*
 * Declares the two outcomes a ping run reports: a finished time or a failure.
 */
package th.co.zaltefen.aisfibre.speedtest;

public interface PingCallback {

	void pingFinished(int pingTime);

	void pingFailed();
}
