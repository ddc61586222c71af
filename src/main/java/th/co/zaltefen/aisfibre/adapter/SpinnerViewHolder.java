/*
 * Holds the text view of one recycled spinner row and the adapter that made it.
 */
package th.co.zaltefen.aisfibre.adapter;

import th.co.zaltefen.aisfibre.views.AisTextView;

class SpinnerViewHolder {
    public AisTextView text;
    final SpinnerAdapter adapter;

    SpinnerViewHolder(SpinnerAdapter spinnerAdapter)
    {
      super();
      adapter = spinnerAdapter;
    }
}
