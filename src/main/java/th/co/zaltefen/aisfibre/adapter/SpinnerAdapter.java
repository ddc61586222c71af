/*
 * Shows spinner entries from ArrayAdapter's list in a custom row layout. Both the closed spinner
 * view and the dropdown rows are built the same way: inflate spinner_item once, keep its text view
 * in a SpinnerViewHolder stored as the view's tag, and on reuse only reset the text from getItem.
 */
package th.co.zaltefen.aisfibre.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.views.AisTextView;

public class SpinnerAdapter extends ArrayAdapter<String> {
	/**
	 * Each constructor only forwards to ArrayAdapter; the layout and text view ids passed in go
	 * unused by getView and getDropDownView, which always use spinner_item and spinner_text.
	 */
	public SpinnerAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }

    public SpinnerAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    public SpinnerAdapter(Context context, int textViewResourceId, String[] objects) {
        super(context, textViewResourceId, objects);
    }

    public SpinnerAdapter(Context context, int resource, int textViewResourceId, String[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    public SpinnerAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
    }

    public SpinnerAdapter(Context context, int resource, int textViewResourceId, List<String> objects) {
        super(context, resource, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpinnerViewHolder holder;
        if (convertView == null) {
            // Inflated against parent without attaching, so the parent's layout params apply while
            // the spinner adds the view itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.spinner_item, parent, false);
            holder = new SpinnerViewHolder(this);
            holder.text = (AisTextView) convertView.findViewById(R.id.spinner_text);
    
            convertView.setTag(holder);
        } 
        else {
            // A reused view already carries its holder, so only its text is updated below.
            holder = (SpinnerViewHolder) convertView.getTag();
        }
        holder.text.setText(getItem(position));
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
    	// Same steps as getView, so the open dropdown shows rows matching the closed spinner.
    	SpinnerViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.spinner_item, parent, false);
            holder = new SpinnerViewHolder(this);
            holder.text = (AisTextView) convertView.findViewById(R.id.spinner_text);

            convertView.setTag(holder);
        } 
        else {
            holder = (SpinnerViewHolder) convertView.getTag();
        }
        holder.text.setText(getItem(position));
        return convertView;
    }
}
