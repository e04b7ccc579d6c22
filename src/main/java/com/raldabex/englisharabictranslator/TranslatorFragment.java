package com.raldabex.englisharabictranslator;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldabex.helper.Translator;
import com.raldabex.listener.SelectedItemListener;
import com.raldabex.model.Record;

import java.util.HashMap;
import java.util.Locale;

/**
 * English-Urdu translation screen: translates in either direction, speaks English text, copies
 * either side and saves each result as a Record. Retained across configuration changes, with its
 * view reused.
 */
public class TranslatorFragment extends Fragment implements
        TextToSpeech.OnInitListener, TextWatcher, View.OnClickListener, Translator.TranslateListener, SelectedItemListener {

    /* Declare viewHolder objects */
    @BindView(R.id.et_eng_search)
    EditText etEngSearch;
    @BindView(R.id.et_urdu_search)
    EditText etUrduSearch;
    @BindView(R.id.eng_trans_txtv)
    TextView engTrans_txtv;
    @BindView(R.id.favorite_imgbtn)
    ImageButton favorite_imgbtn;
    @BindView(R.id.bottom_copy_imgbtn)
    ImageButton bottomCopy_imgbtn;
    @BindView(R.id.top_copy_imgbtn)
    ImageButton topCopy_imgbtn;
    @BindView(R.id.speaker_imgbtn)
    ImageButton speaker_imgbtn;
    @BindView(R.id.lbl_translation_txtv)
    TextView lblTranslation_txtv;
    @BindView(R.id.lbl_translated_txtv)
    TextView lblTranslated_txtv;
    @BindView(R.id.btns_ll)
    LinearLayout topBtns_ll;
    @BindView(R.id.translate_btn)
    Button translate_btn;
    @BindView(R.id.urdu_trans_txtv)
    TextView urduTrans_txtv;
    /* Other fields */
    private View rootView;
    private ProgressDialog pd;
    private TextToSpeech tts;
    private OnListItemSelectListener listener;
    /**
     * Record of the last saved result. It is null until a translation is saved and after each new
     * request starts, and while null the favorite button does nothing.
     */
    private Record currentRecord;
    /**
     * Source or result of the last translation depending on mode; both go into the saved Record.
     */
    private String urduText;
    private String englishText;
    private boolean isFavorite = false;
    private boolean isUrduMode = false;
    /**
     * Set when the retained rootView is reused, so onActivityCreated does not recreate the speech
     * engine or listeners.
     */
    private boolean viewReused;

    // ==================================================
    // Private methods
    // ==================================================
    private void toggleFavorite() {
        // No saved translation yet, so there is nothing to mark.
        if (currentRecord == null)
            return;
        currentRecord.setFavorite(!isFavorite);
        // The icon, isFavorite and the favorites list change only when the update reports at least
        // one row.
        if (currentRecord.update(getActivity()) > 0) {
            isFavorite = !isFavorite;
            if (isFavorite) {
                favorite_imgbtn.setImageResource(R.drawable.ic_favrt_h);
            } else {
                favorite_imgbtn.setImageResource(R.drawable.ic_favrt_r);
            }
            // Refresh favorite fragment as data is changed
            ((MainTabActivity) getActivity()).refreshFavorites();
        }
    }

    private void translate() {
        String searchText;
        if (isUrduMode) {
            // Input is trimmed, so whitespace-only text counts as empty.
            this.urduText = etUrduSearch.getText().toString().trim();
            searchText = urduText;
            ((MainTabActivity) getActivity()).hideKeyboardView();
        } else {
            this.englishText = etEngSearch.getText().toString().trim();
            searchText = englishText;
            Constants.hideKeyboard(getActivity(), etEngSearch);
        }
        // Check if search field is empty or not
        if (searchText.equals("")) {
            Constants.showToast(getActivity(), "Please enter word/sentence to search!");
        } else {
            // The host is told (0, -1) before each request. currentRecord and its favorite state
            // are dropped so the favorite button cannot act on the previous result.
            listener.onListItemSelected(0, -1);
            currentRecord = null;
            isFavorite = false;
            favorite_imgbtn.setImageResource(R.drawable.ic_favrt_r);
            // Request translation based on search text
            requestTranslation(searchText);
        }
    }

    private void speakPreLollipop(String text) {
        HashMap<String, String> map = new HashMap<String, String>();
        // Before API 21 the utterance id goes in the params map. QUEUE_FLUSH drops anything still
        // being spoken.
        map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "MessageId");
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, map);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void speakWithId(String text) {
        // The four-argument speak needs API 21, hence the version check in onClick. The id is this
        // instance's hash code.
        String utteranceId = hashCode() + "";
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
    }

    public void requestTranslation(String searchText) {
        // Offline, only a toast is shown and the progress dialog never opens.
        if (!Constants.isNetworkAvailable(getActivity())) {
            Constants.showToast(getActivity(), "No Network!");
        } else {
            // Request translation service
            pd.show();
            // The dialog is not cancelable and is closed only in onTranslationResult.
            Translator translator = new Translator(getActivity(), this);
            translator.setRequest(isUrduMode, searchText);
            translator.execute("");
        }
    }

    public void setLanguageMode(boolean flag) {
        // Returns when detached, since the views and resources below need an activity.
        if (getActivity() == null)
            return;
        this.isUrduMode = flag;
        // Clear text fields during toggle
        etUrduSearch.setText("");
        // These setText calls fire onTextChanged, which hides the result buttons and resets the
        // favorite state.
        etEngSearch.setText("");
        engTrans_txtv.setText("");
        urduTrans_txtv.setText("");
        ((MainTabActivity) getActivity()).hideKeyboardView();
        Constants.hideKeyboard(getActivity(), etEngSearch);
        // Urdu to English mode
        if (isUrduMode) {
            lblTranslation_txtv.setText(getString(R.string.urdu));
            lblTranslated_txtv.setText(getString(R.string.english));

            // In each mode only the source input and the target output are visible.
            etUrduSearch.setVisibility(View.VISIBLE);
            engTrans_txtv.setVisibility(View.VISIBLE);
            etEngSearch.setVisibility(View.GONE);
            urduTrans_txtv.setVisibility(View.GONE);
        }
        // English to Urdu mode
        else {
            lblTranslation_txtv.setText(getString(R.string.english));
            lblTranslated_txtv.setText(getString(R.string.urdu));

            etEngSearch.setVisibility(View.VISIBLE);
            urduTrans_txtv.setVisibility(View.VISIBLE);
            etUrduSearch.setVisibility(View.GONE);
            engTrans_txtv.setVisibility(View.GONE);
        }
    }

    // ==================================================
    // Other components callback methods
    // ==================================================
    @Override
    public void onItemSelected(boolean isOpenRow, int position, Record record) {
        // Empty method - not used here
    }

    // ==================================================
    // Activity's events
    // ==================================================
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The key panel and the dialog belong to the current activity, so each activity gets its
        // own.
        ((MainTabActivity) getActivity()).bindInputField(getActivity(), etUrduSearch);
        //Initializing objects
        pd = new ProgressDialog(getActivity());
        pd.setCancelable(false);
        SpannableString message = new SpannableString("Fetching Translation. Please Wait...");
        // Black text at 1.2 times normal size, spanning the whole message.
        message.setSpan(new ForegroundColorSpan(Color.BLACK), 0, message.length(), 0);
        message.setSpan(new RelativeSizeSpan(1.2f), 0, message.length(), 0);
        pd.setMessage(message);
        // Runs only for a freshly inflated view; a reused view keeps the speech engine and
        // listeners from the first run.
        if (!viewReused) {
            //Text to Speech
            tts = new TextToSpeech(getActivity(), this);
            // One watcher serves both inputs; editing either one hides the result buttons.
            etUrduSearch.addTextChangedListener(this);
            etEngSearch.addTextChangedListener(this);
            translate_btn.setOnClickListener(this);
            speaker_imgbtn.setOnClickListener(this);
            topCopy_imgbtn.setOnClickListener(this);
            favorite_imgbtn.setOnClickListener(this);
            bottomCopy_imgbtn.setOnClickListener(this);
            // Starts in English-to-Urdu mode.
            setLanguageMode(false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnListItemSelectListener, or attaching throws
        // ClassCastException.
        if (context instanceof Activity) {
            // This makes sure that the container activity has implemented
            // the OnListItemSelectListener interface. If not, it throws an exception
            Activity activity = (Activity) context;
            try {
                listener = (OnListItemSelectListener) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString()
                        + " must implement OnHeadlineSelectedListener");
            }
        }
    }

    // ==================================================
    // Other component's events
    // ==================================================
    @Override
    public void afterTextChanged(Editable edit) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        // Empty method - not used here
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.translate_btn:
                translate();
                break;
            case R.id.speaker_imgbtn:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Always speaks englishText: the trimmed input in English mode, the result in
                    // Urdu mode.
                    speakWithId(englishText);
                } else {
                    speakPreLollipop(englishText);
                }
                break;
            case R.id.top_copy_imgbtn:
                // Top copies the input, bottom copies the translation; empty text only shows a
                // toast.
                if (isUrduMode) {
                    // From Urdu to English, so copy Urdu word
                    String copyText = etUrduSearch.getText().toString();
                    if (copyText.equals("")) {
                        Constants.showToast(getActivity(), "Nothing to copy!");
                    } else {
                        Constants.copyToClipboard(getActivity(), "copy_ur", copyText);
                    }
                } else {
                    // From English to Urdu, so copy English word
                    String copyText = etEngSearch.getText().toString();
                    if (copyText.equals("")) {
                        Constants.showToast(getActivity(), "Nothing to copy!");
                    } else {
                        Constants.copyToClipboard(getActivity(), "copy_en", copyText);
                    }
                }
                break;
            case R.id.bottom_copy_imgbtn:
                if (isUrduMode) {
                    // From Urdu to English, so copy English word
                    String copyText = engTrans_txtv.getText().toString();
                    if (copyText.equals("")) {
                        Constants.showToast(getActivity(), "Nothing to copy!");
                    } else {
                        Constants.copyToClipboard(getActivity(), "copy_en", copyText);
                    }
                } else {
                    // From English to Urdu, so copy Urdu word
                    String copyText = urduTrans_txtv.getText().toString();
                    if (copyText.equals("")) {
                        Constants.showToast(getActivity(), "Nothing to copy!");
                    } else {
                        Constants.copyToClipboard(getActivity(), "copy_ur", copyText);
                    }
                }
                break;
            case R.id.favorite_imgbtn:
                toggleFavorite();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the instance across activity re-creation, so rootView and tts survive and
        // onDestroy runs only when the fragment is really removed.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_translator, container, false);
        } else {
            viewReused = true;
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Close the Text to Speech Library
        tts.shutdown();
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        // The engine takes a language only once it is ready; a failure may be reported before the
        // constructor returns.
        if (status == TextToSpeech.SUCCESS)
            tts.setLanguage(Locale.US);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Clear/Hide buttons if typed text changed after translation
        if (topBtns_ll.getVisibility() == View.VISIBLE) {
            // Any edit after a result hides the actions and resets favorite, so they cannot act on
            // text that no longer matches the result.
            isFavorite = false;
            topBtns_ll.setVisibility(View.GONE);
            bottomCopy_imgbtn.setVisibility(View.GONE);
            favorite_imgbtn.setImageResource(R.drawable.ic_favrt_r);
        }
    }

    @Override
    public void onTranslationResult(String result) {
        // The result may arrive after detach; nothing is updated then.
        if (getActivity() == null)
            return;
        if (pd.isShowing()) {
            pd.dismiss();
        }
        // An empty result shows a toast and saves nothing.
        if (!result.equals("")) {
            if (isUrduMode) {
                // From Urdu to English, so store English word
                this.englishText = result;
                engTrans_txtv.setText(englishText);
            } else {
                // From English to Urdu, store Urdu word
                this.urduText = result;
                urduTrans_txtv.setText(urduText);
            }
            // Determine save to history
            boolean isKeepHistory = ((MainTabActivity) getActivity()).sharedPref.isKeepHistory();
            // The other text is the one translate stored, so the Record pairs this input with this
            // result. The history flag is stored on the record, which is saved even with history
            // off.
            currentRecord = new Record(urduText, englishText, isUrduMode, false, isKeepHistory);
            // Save translation to database
            long id = currentRecord.insert(getActivity());
            // insert returns -1 on failure; the action buttons then stay hidden.
            if (id != -1) {
                // Set row id after insertion
                currentRecord.setRowId(id);
                // Show buttons after translation
                topBtns_ll.setVisibility(View.VISIBLE);
                bottomCopy_imgbtn.setVisibility(View.VISIBLE);
                // Refresh history fragment only if keep history is ON
                if (isKeepHistory) {
                    ((MainTabActivity) getActivity()).refreshHistory();
                }
            }
        } else {
            Constants.showToast(getActivity(), "No translation found!");
        }
    }

    // ==================================================
    // All local/inner classes
    // ==================================================
    public interface OnListItemSelectListener {
        /**
         * Implemented by the host activity; translate calls it with (0, -1) before each request.
         */
        void onListItemSelected(int index, int subIndex);
    }
}
