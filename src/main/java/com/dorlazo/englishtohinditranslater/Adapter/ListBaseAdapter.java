/*
 * Backs a list of English and Hindi word pairs that narrows as the user types. The constructor
 * stores the full list in list and points filteredData at that same list, and getCount, getItem
 * and getView all read filteredData. getFilter hands out a Filter whose performFiltering always
 * scans the full list, while publishResults swaps filteredData for the result and calls
 * notifyDataSetChanged so the list redraws.
 */
package com.dorlazo.englishtohinditranslater.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filterable;
import android.widget.TextView;

import com.dorlazo.englishtohinditranslater.R;
import com.dorlazo.englishtohinditranslater.model.List_item;

import java.util.ArrayList;
import java.util.List;

public class ListBaseAdapter extends BaseAdapter implements Filterable {
    private static LayoutInflater inflater;
    Context context;
    /**
     * The items currently displayed; it holds the same list as list until a filter result is
     * published.
     */
    private List<List_item> filteredData = null;
    public List<List_item> list;

    @SuppressLint("WrongConstant")
    public ListBaseAdapter(List<List_item> list, Context context) {
        this.list = list;
        this.filteredData = list;
        this.context = context;
        ListBaseAdapter.inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return filteredData.size();
    }

    @Override
    public Object getItem(int position) {
        return filteredData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position within filteredData as the id, so an item's id changes when the filter
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row on each call and fills title_txt with the English word and meaning
        // with the Hindi word of the item at this filtered position.
        convertView = ListBaseAdapter.inflater.inflate(R.layout.item_indian_list_name, null);

        TextView txtIndiEng;
        TextView txtHindi = (TextView) convertView.findViewById(R.id.meaning);

        txtIndiEng = (TextView) convertView.findViewById(R.id.title_txt);
        txtIndiEng.setText(filteredData.get(position).EnglishWord);
        txtHindi.setText(filteredData.get(position).HindiWord);

        return convertView;
    }

    @Override
    public android.widget.Filter getFilter() {
        return new Filter();
    }

    // Keeps the items whose English word starts with the typed text (case-insensitive)
    class Filter extends android.widget.Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // A null or empty query gives back the whole list, so clearing the search shows every
            // item again.
            if (constraint != null && constraint.length() != 0) {
                List<List_item> filterList = new ArrayList<List_item>();

                // Both sides are upper-cased for a case-insensitive prefix test: typing ap becomes
                // AP, so Apple (APPLE) is kept and Grape is not.
                String filterString = constraint.toString().toUpperCase();
                for (List_item iteamObj : list) {
                    if (iteamObj.EnglishWord.toUpperCase().startsWith(filterString)) {
                        filterList.add(iteamObj);
                    }
                }

                results.count = filterList.size();
                results.values = filterList;

            } else {
                results.count = list.size();
                results.values = list;
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence contraint, FilterResults results) {
            filteredData = (ArrayList<List_item>) results.values;
            notifyDataSetChanged();

        }
    }

}
