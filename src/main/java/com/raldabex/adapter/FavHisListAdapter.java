/*
 * Turns a list of Record objects into ListView rows that show either the record's urduWord or its
 * engWord, chosen per record by urduFlag, and passes row taps to a SelectedItemListener. Row views
 * are reused through a ViewHolder kept in each view's tag, so every bind sets the visibility of
 * both text views again.
 */
package com.raldabex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raldabex.englisharabictranslator.R;
import com.raldabex.listener.SelectedItemListener;
import com.raldabex.model.Record;

import java.util.ArrayList;

public class FavHisListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<Record> records;
    private SelectedItemListener listener;

    /**
     * Leaves context, records and listener unset; only the three-argument constructor gives the
     * adapter a list to show.
     */
    public FavHisListAdapter() {
    }

    /**
     * The caller's list is kept by reference, so changes the caller makes to it appear after
     * notifyDataSetChanged.
     */
    public FavHisListAdapter(Context context, ArrayList<Record> records, SelectedItemListener listener) {
        this.context = context;
        this.records = records;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int i) {
        return records.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so ids move when the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        int langMode = records.get(position).urduFlag;
        String urduWord = records.get(position).urduWord;
        String engWord = records.get(position).engWord;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder;

        // A recycled view already carries its holder in its tag, so only new rows are inflated and
        // searched for their text views.
        if (view == null) {
            view = inflater.inflate(R.layout.record_list_row, null);
            holder = new ViewHolder();
            holder.urduView = view.findViewById(R.id.tv_urdu);
            holder.englishView = view.findViewById(R.id.tv_eng);

            view.setTag(holder);
        } else
            holder = (ViewHolder) view.getTag();

        // urduFlag 0 shows only the Urdu view and any other value shows only the English view.
        // Both branches set both views because a recycled row may have been bound to a record of
        // the other kind: a row last showing a flag 1 record has English visible, and reused for a
        // flag 0 record it hides English and shows Urdu.
        if (langMode == 0) {

            if (holder.urduView.getVisibility() == View.GONE)
                holder.urduView.setVisibility(View.VISIBLE);

            if (holder.englishView.getVisibility() == View.VISIBLE)
                holder.englishView.setVisibility(View.GONE);

            holder.urduView.setText(urduWord);
        } else {

            if (holder.englishView.getVisibility() == View.GONE)
                holder.englishView.setVisibility(View.VISIBLE);

            if (holder.urduView.getVisibility() == View.VISIBLE)
                holder.urduView.setVisibility(View.GONE);

            holder.englishView.setText(engWord);
        }

        // A new listener is set on each bind so a recycled view reports its current position; it
        // passes false and a null record, so the receiver looks the row up by position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemSelected(false, position, null);
            }
        });

        return view;
    }

    /**
     * Holds the two text views found once for each inflated row.
     */
    static class ViewHolder {
        TextView englishView, urduView;
    }
}
