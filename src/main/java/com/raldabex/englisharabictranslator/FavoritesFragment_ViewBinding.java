/*
 * Fills FavoritesFragment's empty-message TextView and its ListView by looking up their ids in the
 * given root view, and sets them back to null on unbind. A missing or mistyped view fails at bind
 * time with the field's name in the message.
 */
package com.raldabex.englisharabictranslator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FavoritesFragment_ViewBinding implements Unbinder {
  private FavoritesFragment target;

  @UiThread
  public FavoritesFragment_ViewBinding(FavoritesFragment target, View source) {
    this.target = target;

    target.tvNoFavorite = Utils.findRequiredViewAsType(source, R.id.tv_no_favorite, "field 'tvNoFavorite'", TextView.class);
    target.lvRecords = Utils.findRequiredViewAsType(source, R.id.lv_records, "field 'lvRecords'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoritesFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoFavorite = null;
    target.lvRecords = null;
  }
}
