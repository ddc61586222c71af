/*
 * Feeds a list view with bill rows, one per BillItem in the list given at construction, showing
 * each due date and total balance as money. Row views are recycled through a ViewHolder kept in
 * the view's tag, so findViewById runs only when a row is first inflated.
 */
package th.co.zaltefen.aisfibre.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.model.BillItem;
import th.co.zaltefen.aisfibre.utils.Utils;
import th.co.zaltefen.aisfibre.views.AisTextView;

public class BillItemAdapter extends BaseAdapter {
	
    private LayoutInflater inflater;
    /**
     * One list per adapter, so a new adapter leaves alone the lists of the
     * older ones.
     */
    private ArrayList<BillItem> items;
    private DecimalFormat formatter;
    
    public BillItemAdapter(Context context, ArrayList<BillItem> results) {
    	items = results; 
        inflater = LayoutInflater.from(context);
        // Always two decimals with comma grouping: 1234.5 shows as 1,234.50 and 0 as 0.00.
        formatter = new DecimalFormat("#,##0.00");
    }
    
	@Override
	public int getCount() {
        return items.size();
	}

	@Override
	public Object getItem(int position) {
        return items.get(position);
	}

	@Override
	public long getItemId(int position) {
        // Ids are just positions.
        return position;
	}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.bill_item, null);
            holder = new ViewHolder();
            holder.dateText = (AisTextView)convertView.findViewById(R.id.bill_item_date);
            holder.amountText = (AisTextView)convertView.findViewById(R.id.bill_item_amount);
            convertView.setTag(holder);
        } 
        else {
            // Recycled row: reuse the holder stored in its tag instead of searching the view
            // again.
            holder = (ViewHolder) convertView.getTag();
        }
        BillItem item = (BillItem) items.get(position);
        // The balance arrives as a string; Float.parseFloat throws for null or non-numeric text,
        // so such an item fails while its row is built.
        float amount = Float.parseFloat(item.getPmTotalBalanceMny());
        holder.dateText.setText(Utils.displayDate(item.getPmPaymentDueDat(),"yyyy-MM-dd"));
        holder.amountText.setText(formatter.format(amount));
        return convertView;
    }
    
    public static class ViewHolder {
        AisTextView dateText;
        AisTextView amountText;
    }
}
