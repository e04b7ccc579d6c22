/*
 * Shows the stored history records in a list, or a placeholder text when there are none, and
 * passes row taps up to the host activity. onAttach casts the activity to
 * OnListItemSelectListener, and onCreateView inflates or reuses rootView and binds the two
 * widgets. onResume, or reload called from outside, re-queries DBManager with getRecords(false)
 * and builds a fresh adapter. Row taps come back through onItemSelected and go to the activity as
 * a tab index plus position, while openRecord starts WordDetailActivity with the record itself.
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

public class HistoryFragment extends Fragment implements SelectedItemListener {

    /**
     * The layout fragment_fav_history is also used for the favorites screen, so the empty-state
     * view keeps the id tv_no_favorite; onActivityCreated gives it the history text.
     */
    @BindView(R.id.tv_no_favorite)
    TextView tvNoHistory;

    @BindView(R.id.lv_records)
    ListView lvRecords;

    Context context;
    View rootView;
    /**
     * Set to true in onCreateView when an existing rootView is reused; no code here sets it back
     * to false.
     */
    boolean viewRestored;
    FavHisListAdapter adapter;
    private OnListItemSelectListener listener;
    /**
     * Replaced by the list from DBManager on each refresh. openRecord indexes into it, so
     * positions must refer to the list as last loaded.
     */
    ArrayList<Record> records = new ArrayList<>();

    public interface OnListItemSelectListener {
        void onListItemSelected(int position, int index);
    }

    /**
     * Needs onCreateView to have run first, since it uses the bound views and context. On an empty
     * result the list view is hidden, and the adapter from the previous load stays attached.
     */
    public void refreshRecords() {
        records.clear();
        records = DBManager.getInstance(context).getRecords(false);
        if (records.size() > 0) {
            tvNoHistory.setVisibility(View.GONE);
            lvRecords.setVisibility(View.VISIBLE);
            // Each load gets a new adapter with this fragment as row listener, so row taps arrive
            // in onItemSelected.
            adapter = new FavHisListAdapter(context, records, this);
            lvRecords.setAdapter(adapter);
        } else {
            tvNoHistory.setVisibility(View.VISIBLE);
            lvRecords.setVisibility(View.GONE);
        }
    }

    /**
     * position must be within 0..records.size()-1, otherwise get throws IndexOutOfBoundsException.
     * The URDU extra is true only when urduFlag is 0, and context must be the MainTabActivity
     * stored in onCreateView.
     */
    public void openRecord(int position) {
        boolean urdu = records.get(position).urduFlag == 0;
        Bundle bundle = new Bundle();
        bundle.putBoolean("URDU", urdu);
        bundle.putParcelable("WORD", records.get(position));
        ((MainTabActivity) context).openActivity(WordDetailActivity.class, bundle);
    }

    @Override
    public void onItemSelected(boolean isOpenRow, int pos, Record record) {
        // 2 is the history tab's index in the activity's tabIcons. isOpenRow and record are
        // not used; only pos is forwarded.
        listener.onListItemSelected(2, pos);
    }

    public void reload() {
        refreshRecords();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if( !viewRestored){
            // Runs for each newly inflated view; a reused rootView keeps whatever text it already
            // has.
            tvNoHistory.setText(context.getResources().getString(R.string.no_history));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host activity that lacks the interface fails here, at attach time, rather than on the
        // first row tap. A context that is not an Activity leaves listener null.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            try {
                listener = (OnListItemSelectListener) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString()
                        + " must implement OnHeadlineSelectedListener");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and with it records, across configuration changes; rootView is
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
        // A non-null rootView is reused instead of being inflated again, and viewRestored records
        // this for onActivityCreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_fav_history, container, false);
        } else {
            viewRestored = true;
        }
        // Binding runs on both paths so the fields point at the views inside whichever root is
        // returned.
        ButterKnife.bind(this, rootView);
        // Refreshed on each view creation because the retained instance outlives the activity it
        // was first attached to.
        context = getActivity();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so records written by other screens since the last load appear.
        refreshRecords();
    }
}
