/*
 * Points HistoryFragment's two view fields at views looked up by id in a given root, and sets them
 * back to null on unbind. The target reference is cleared first, so a second unbind throws
 * IllegalStateException.
 */
package com.raldabex.englisharabictranslator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  @UiThread
  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different type.
    target.tvNoHistory = Utils.findRequiredViewAsType(source, R.id.tv_no_favorite, "field 'tvNoHistory'", TextView.class);
    target.lvRecords = Utils.findRequiredViewAsType(source, R.id.lv_records, "field 'lvRecords'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoHistory = null;
    target.lvRecords = null;
  }
}
