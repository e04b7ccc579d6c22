/*
 * Shows a list of strings as a side index and marks one selected entry with its own background
 * colour, with all others sharing a second colour. A tap moves the mark to the tapped row, rebinds
 * the rows and then reports the position to the SelectedItemListener with true as the first
 * argument.
 */
package com.raldabex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raldabex.englisharabictranslator.R;
import com.raldabex.listener.SelectedItemListener;

import java.util.List;

public class ThesaurusListAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;
    /**
     * Starts at 0, so the first entry is marked before any tap; only a tap changes it.
     */
    private int selectedPosition = 0;
    private SelectedItemListener listener;

    public ThesaurusListAdapter(Context context, List<String> items, SelectedItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        String item = items.get(position);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder;

        // A recycled view brings its holder in its tag, so only new rows are inflated.
        if (view == null) {
            view = inflater.inflate(R.layout.side_index_item, null);
            holder = new ViewHolder();
            holder.sideIndexView = view.findViewById(R.id.tv_side_index);

            view.setTag(holder);
        } else
            holder = (ViewHolder) view.getTag();

        holder.sideIndexView.setText(item);

        // Both branches set a colour because a recycled view may still carry the selected colour
        // from another position.
        if (selectedPosition == position)
            holder.sideIndexView.setBackgroundColor(Color.parseColor("#012550"));
        else
            holder.sideIndexView.setBackgroundColor(Color.parseColor("#2196F3"));

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rows are bound again, so the highlight moves to the tapped entry at once.
                selectedPosition = position;
                notifyDataSetChanged();
                // The listener is told after the highlight moves, and it gets a null record, so
                // the position alone names the entry.
                listener.onItemSelected(true, position, null);
            }
        });

        return view;
    }

    /**
     * Holds the single text view of a side index row.
     */
    static class ViewHolder {
        TextView sideIndexView;
    }
}
