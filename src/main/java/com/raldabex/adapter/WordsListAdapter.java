/*
 * Binds Record entries to rows showing either urduWord or engWord, one choice for the whole list
 * set by showUrdu, and hands each tap to a SelectedItemListener together with the tapped Record.
 * It shares records, allRecords and showUrdu with WordsFilter in the same package, which replaces
 * records with filtered lists. The positions given to the listener are therefore positions in the
 * current, possibly filtered, list.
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

public class WordsListAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list on screen; WordsFilter replaces it each time it publishes results.
     */
    ArrayList<Record> records;
    /**
     * The full list that filtering starts from; it stays null until WordsFilter first runs and
     * fills it.
     */
    ArrayList<Record> allRecords;
    /**
     * Chooses both the word each row shows and the word WordsFilter matches against.
     */
    boolean showUrdu;
    private SelectedItemListener listener;

    public WordsListAdapter(Context context, ArrayList<Record> records, boolean showUrdu, SelectedItemListener listener) {
        this.context = context;
        this.records = records;
        this.showUrdu = showUrdu;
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
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        String urduWord = records.get(position).urduWord;
        String engWord = records.get(position).engWord;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder;

        // A recycled view brings its holder in its tag, so only new rows are inflated and
        // searched.
        if (view == null) {
            view = inflater.inflate(R.layout.record_list_row, null);
            holder = new ViewHolder();
            holder.urduView = view.findViewById(R.id.tv_urdu);
            holder.englishView = view.findViewById(R.id.tv_eng);

            view.setTag(holder);
        } else
            holder = (ViewHolder) view.getTag();

        // Both visibilities are set on each bind, so a row shows exactly one word whatever state
        // the inflated or recycled view was in.
        if (showUrdu) {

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

        // The record is read from records at tap time, so the listener receives the entry at that
        // position in whichever list is current then.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemSelected(false, position, records.get(position));
            }
        });

        return view;
    }

    static class ViewHolder {
        TextView englishView, urduView;
    }
}
