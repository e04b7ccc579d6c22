/*
 * Favorites page: each time it resumes or refreshList is called it reads the favorite records from
 * DBManager and shows them through FavHisListAdapter, or shows an empty message when there are
 * none. A row tap comes back through onItemSelected and goes up to the host activity as page 1
 * with the row position. The host can then call openWordDetail with that position to open
 * WordDetailActivity for the record. The host activity must implement OnListItemSelectListener.
 */
package com.raldabex.englisharabictranslator;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldabex.adapter.FavHisListAdapter;
import com.raldabex.helper.DBManager;
import com.raldabex.listener.SelectedItemListener;
import com.raldabex.model.Record;

import java.util.ArrayList;

public class FavoritesFragment extends Fragment implements SelectedItemListener {

    Context context;
    FavHisListAdapter adapter;
    View rootView;
    /**
     * Set in onAttach from the host activity.
     */
    private OnListItemSelectListener itemSelectListener;
    @BindView(R.id.tv_no_favorite)
    TextView tvNoFavorite;
    @BindView(R.id.lv_records)
    ListView lvRecords;
    /**
     * Replaced on each load; openWordDetail indexes into the latest list, so its index must come
     * from that same list.
     */
    ArrayList<Record> records = new ArrayList<>();
    /**
     * Set when onCreateView reuses a root view it still holds, and never reset afterwards.
     */
    boolean isViewRecreated;

    public interface OnListItemSelectListener {
        void onListItemSelected(int position, int index);
    }

    public FavoritesFragment() {
    }

    public void loadFavorites() {

        records.clear();
        // The database returns a new list that replaces the field, so each load starts from fresh
        // data.
        records = DBManager.getInstance(context).getRecords(true);

        // A new adapter is built on each load that finds records; with none, the ListView is
        // hidden and only the message shows.
        if (records.size() > 0){
            tvNoFavorite.setVisibility(View.GONE);
            lvRecords.setVisibility(View.VISIBLE);

            adapter = new FavHisListAdapter(context, records, this);
            lvRecords.setAdapter(adapter);
        }else{
            tvNoFavorite.setVisibility(View.VISIBLE);
            lvRecords.setVisibility(View.GONE);
        }
    }

    public void openWordDetail(int index) {
        // urduFlag 0 maps to URDU true, the same rule the adapter uses when it shows the Urdu word
        // for flag 0.
        boolean showUrdu = records.get(index).urduFlag == 0;

        Bundle bundle = new Bundle();
        bundle.putBoolean("URDU", showUrdu);
        // The record goes into the bundle as a Parcelable under WORD; context is then cast to
        // MainTabActivity, so this works only while that activity hosts the fragment.
        bundle.putParcelable("WORD", records.get(index));

        ((MainTabActivity)context).openActivity(WordDetailActivity.class, bundle);
    }

    @Override
    public void onItemSelected(boolean isOpenRow, int position, Record record) {
        // Reports page 1 and the row position and ignores isOpenRow and record; the detail screen
        // opens only when the host calls back.
        itemSelectListener.onListItemSelected(1, position);
    }

    public void refreshList() {
        loadFavorites();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The message is set on each newly inflated view; a reused rootView keeps its text.
        if (!isViewRecreated)
            tvNoFavorite.setText(context.getResources().getString(R.string.no_favorite));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Only an Activity context is checked; a host that does not implement the interface fails
        // at attach with a ClassCastException.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            try {
                itemSelectListener = (OnListItemSelectListener) activity;
            }
            catch (ClassCastException e) {
                throw new ClassCastException(activity.toString() + " must implement OnHeadlineSelectedListener");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is retained across configuration changes, so fields survive; rootView is
        // dropped with the old activity's view.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view belongs to the activity that inflated it, so the next activity gets its own.
        rootView = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A root view still held is reused, and isViewRecreated marks the reuse.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_fav_history, container, false);
        else
            isViewRecreated = true;

        ButterKnife.bind(this, rootView);
        // context is the hosting activity, which the loaders use and openWordDetail casts.
        context = getActivity();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume keeps the list current after changes made on other screens.
        loadFavorites();
    }

}
