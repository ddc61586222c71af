/*
 * The phases of one speed test run; finishTest always returns the state to STOPPED, which is also
 * the idle state.
 */
package th.co.zaltefen.aisfibre.fragments;

enum TestState {
    STOPPED, PING_TESTING, DOWNLOAD_TESTING, UPLOAD_TESTING
}
