/*
 * Connects BalanceListItem's title and arrow fields to the views with matching ids inside a source
 * view, and clears them again in unbind. Utils.findRequiredViewAsType fails when a view is missing
 * or of the wrong type, so the layout must contain all seven ids.
 */
package com.telrira.mygeocell.view.balance;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.view.text.CTextBasic;

public class BalanceListItem_ViewBinding implements Unbinder {
  private BalanceListItem target;

  public BalanceListItem_ViewBinding(BalanceListItem target) {
    // The item itself is the view to search.
    this(target, target);
  }

  public BalanceListItem_ViewBinding(BalanceListItem target, View source) {
    this.target = target;

    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", CTextBasic.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", CTextBasic.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", CTextBasic.class);
    target.title4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'title4'", CTextBasic.class);
    target.title5 = Utils.findRequiredViewAsType(source, R.id.title5, "field 'title5'", CTextBasic.class);
    target.title6 = Utils.findRequiredViewAsType(source, R.id.title6, "field 'title6'", CTextBasic.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    BalanceListItem target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields makes setTitleOrMakeVisibilityGone throw if a model is set after
    // unbinding.
    target.title1 = null;
    target.title2 = null;
    target.title3 = null;
    target.title4 = null;
    target.title5 = null;
    target.title6 = null;
    target.arrow = null;
  }
}
