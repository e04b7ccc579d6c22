/*
 * Assigns and clears SettingsFragment's view fields by id, and ButterKnife.bind creates it with
 * the fragment's root view. It can set the fields directly because they are package-private and
 * this class shares their package. It keeps the target only until unbind.
 */
package com.raldabex.englisharabictranslator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

public class SettingsFragment_ViewBinding implements Unbinder {
    private SettingsFragment target;

    @UiThread
    public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given type, and the quoted field name goes into that error.
        target.switchHistory = Utils.findRequiredViewAsType(source, R.id.switch_k_history, "field 'switchHistory'", SwitchButton.class);
        target.switchWordNotif = Utils.findRequiredViewAsType(source, R.id.switch_w_day, "field 'switchWordNotif'", SwitchButton.class);
        target.about_btn = Utils.findRequiredViewAsType(source, R.id.btn_about, "field 'about_btn'", Button.class);
        target.rate_btn = Utils.findRequiredViewAsType(source, R.id.btn_rate, "field 'rate_btn'", Button.class);
        target.share_btn = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'share_btn'", Button.class);
        target.more_btn = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'more_btn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsFragment target = this.target;
        // Because the first unbind clears target, a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchHistory = null;
        target.switchWordNotif = null;
        target.about_btn = null;
        target.rate_btn = null;
        target.share_btn = null;
        target.more_btn = null;
    }
}
