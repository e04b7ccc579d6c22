/*
 * Narrows a WordsListAdapter's rows to the records whose shown word starts with the query,
 * ignoring case, and writes the result back into the adapter. It works directly on the adapter's
 * package-private fields: allRecords holds the full list, records holds what is on screen, and
 * showUrdu picks whether urduWord or engWord is matched. The adapter field must be set before
 * filtering starts.
 */
package com.raldabex.adapter;

import android.widget.Filter;

import com.raldabex.model.Record;

import java.util.ArrayList;
import java.util.Locale;

class WordsFilter extends Filter{
    WordsListAdapter adapter;

    @Override
    protected FilterResults performFiltering(CharSequence query) {

        FilterResults filterResults = new FilterResults();
        ArrayList<Record> matchedList= new ArrayList<>();

        // When allRecords is null or empty it is filled with a copy of the current records, and
        // that copy is the base list every later query filters.
        if (adapter.allRecords == null || adapter.allRecords.size() == 0){
            adapter.allRecords = new ArrayList<>(adapter.records);
        }

        // A null or empty query returns the whole base list. Otherwise matching is by prefix on
        // lower-cased text: the query "Ab" becomes "ab", which matches the engWord "about" but not
        // "table".
        if (query != null && query.length() > 0) {

            query = query.toString().toLowerCase(Locale.ENGLISH);

            for (int i = 0; i < adapter.allRecords.size(); i++) {

                if (adapter.showUrdu) {

                    if (adapter.allRecords.get(i).urduWord.toLowerCase(Locale.US).startsWith(query.toString())) {
                        matchedList.add(adapter.allRecords.get(i));
                    }
                }else{

                    if (adapter.allRecords.get(i).engWord.toLowerCase(Locale.US).startsWith(query.toString())) {
                        matchedList.add(adapter.allRecords.get(i));
                    }
                }
            }

            filterResults.count = matchedList.size();
            filterResults.values = matchedList;
        } else {
            filterResults.count = adapter.allRecords.size();
            filterResults.values = adapter.allRecords;
        }

        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Replaces the adapter's shown list and redraws it; for an empty query the shown list is
        // the same object as allRecords.
        adapter.records = (ArrayList<Record>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
