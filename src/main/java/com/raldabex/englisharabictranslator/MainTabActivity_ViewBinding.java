/*
 * Fills the ten view fields of MainTabActivity from a root view, looking each up by id and
 * expected type, and sets them back to null on unbind. Every lookup is required, so a layout that
 * lacks one of these ids, or has a view of another type there, fails at construction. unbind
 * clears its own target reference first, so it works once and a second call throws
 * IllegalStateException. The 27 character key buttons are not among these fields; MainTabActivity
 * finds them itself in bindKeyButtons.
 */
package com.raldabex.englisharabictranslator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldabex.helper.CustomViewPager;
import com.google.android.gms.ads.AdView;
import com.kyleduo.switchbutton.SwitchButton;

public class MainTabActivity_ViewBinding implements Unbinder {
  private MainTabActivity target;

  @UiThread
  public MainTabActivity_ViewBinding(MainTabActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolBarTitle'", TextView.class);
    // Looked up as CustomViewPager, so the layout must use that class at mainviewpager rather than
    // a plain ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.mainviewpager, "field 'viewPager'", CustomViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    target.switchLang = Utils.findRequiredViewAsType(source, R.id.switch_lang, "field 'switchLang'", SwitchButton.class);
    target.mKeyboardView_rl = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'mKeyboardView_rl'", RelativeLayout.class);
    target.mSpace_btn = Utils.findRequiredViewAsType(source, R.id.key_btn_space, "field 'mSpace_btn'", Button.class);
    target.mDel_imgbtn = Utils.findRequiredViewAsType(source, R.id.key_btn_del, "field 'mDel_imgbtn'", ImageButton.class);
    target.mShift_imgbtn = Utils.findRequiredViewAsType(source, R.id.key_btn_shift, "field 'mShift_imgbtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mToolBarTitle = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.mAdView = null;
    target.switchLang = null;
    target.mKeyboardView_rl = null;
    target.mSpace_btn = null;
    target.mDel_imgbtn = null;
    target.mShift_imgbtn = null;
  }
}
