/*
 * Runnable posted by ClickDebouncer that clears its debouncing flag, letting clicks through again.
 */
package th.co.zaltefen.aisfibre.utils;

class ClickDebouncerReset
        implements Runnable {
    final ClickDebouncer debouncer;

    ClickDebouncerReset(ClickDebouncer debouncer) {
        this.debouncer = debouncer;
    }

    @Override
    public void run() {
        debouncer.debouncing = false;
    }
}
