/*
 * Assigns and clears the twelve view fields of TranslatorFragment by id; ButterKnife.bind creates
 * one of these on each onCreateView call, passing the fragment and its root view. Direct
 * assignment works because those fields are package-private and this class shares their package.
 * Each instance keeps its target until unbind, which nulls the same fields and refuses a second
 * call.
 */
package com.raldabex.englisharabictranslator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TranslatorFragment_ViewBinding implements Unbinder {
    private TranslatorFragment target;

    @UiThread
    public TranslatorFragment_ViewBinding(TranslatorFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has another type, and it
        // names the field in the message. Both search fields and both result views are bound, even
        // though setLanguageMode hides one of each pair.
        target.etEngSearch = Utils.findRequiredViewAsType(source, R.id.et_eng_search, "field 'etEngSearch'", EditText.class);
        target.etUrduSearch = Utils.findRequiredViewAsType(source, R.id.et_urdu_search, "field 'etUrduSearch'", EditText.class);
        target.lblTranslation_txtv = Utils.findRequiredViewAsType(source, R.id.lbl_translation_txtv, "field 'lblTranslation_txtv'", TextView.class);
        target.lblTranslated_txtv = Utils.findRequiredViewAsType(source, R.id.lbl_translated_txtv, "field 'lblTranslated_txtv'", TextView.class);
        target.engTrans_txtv = Utils.findRequiredViewAsType(source, R.id.eng_trans_txtv, "field 'engTrans_txtv'", TextView.class);
        target.urduTrans_txtv = Utils.findRequiredViewAsType(source, R.id.urdu_trans_txtv, "field 'urduTrans_txtv'", TextView.class);
        target.translate_btn = Utils.findRequiredViewAsType(source, R.id.translate_btn, "field 'translate_btn'", Button.class);
        target.speaker_imgbtn = Utils.findRequiredViewAsType(source, R.id.speaker_imgbtn, "field 'speaker_imgbtn'", ImageButton.class);
        target.favorite_imgbtn = Utils.findRequiredViewAsType(source, R.id.favorite_imgbtn, "field 'favorite_imgbtn'", ImageButton.class);
        target.topCopy_imgbtn = Utils.findRequiredViewAsType(source, R.id.top_copy_imgbtn, "field 'topCopy_imgbtn'", ImageButton.class);
        target.bottomCopy_imgbtn = Utils.findRequiredViewAsType(source, R.id.bottom_copy_imgbtn, "field 'bottomCopy_imgbtn'", ImageButton.class);
        target.topBtns_ll = Utils.findRequiredViewAsType(source, R.id.btns_ll, "field 'topBtns_ll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TranslatorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // With target cleared, any later unbind throws the exception above.
        this.target = null;

        // After this the fragment's view fields are null, so callbacks that touch them, such as
        // onTextChanged or onTranslationResult, must not run until a new bind.
        target.etEngSearch = null;
        target.etUrduSearch = null;
        target.lblTranslation_txtv = null;
        target.lblTranslated_txtv = null;
        target.engTrans_txtv = null;
        target.urduTrans_txtv = null;
        target.translate_btn = null;
        target.speaker_imgbtn = null;
        target.favorite_imgbtn = null;
        target.topCopy_imgbtn = null;
        target.bottomCopy_imgbtn = null;
        target.topBtns_ll = null;
    }
}
