/*
 * Connects the personal-or-friend popup's annotated fields to views in its inflated layout, and
 * routes clicks on its two buttons to the fragment's handlers. The constructor does all the
 * binding, and unbind reverses it by detaching the listeners and nulling the fields, so the
 * fragment no longer holds the views.
 */
package com.telrira.mygeocell.new_popups.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.view.ButtonWithLoader;

public class BucketMetiPersonalOrForFriendFragment_ViewBinding implements Unbinder {
  private BucketMetiPersonalOrForFriendFragment target;

  /**
   * Kept so that unbind can remove the click listener from the friend button after the fragment's
   * field has been cleared.
   */
  private View view7f0a00b3;

  /**
   * Kept so that unbind can remove the click listener from the personal-buy button.
   */
  private View view7f0a034b;

  public BucketMetiPersonalOrForFriendFragment_ViewBinding(
      final BucketMetiPersonalOrForFriendFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // its message; castView then checks that the view matches the declared field type.
    view = Utils.findRequiredView(source, R.id.buyForFriendButton, "field 'buyForFriendButton' and method 'onBuyForFriendClick'");
    target.buyForFriendButton = Utils.castView(view, R.id.buyForFriendButton, "field 'buyForFriendButton'", Button.class);
    view7f0a00b3 = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession, so a
    // double tap reaches onBuyForFriendClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyForFriendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.personalBuyButton, "field 'personalBuyButton' and method 'onPersonalBuyClick'");
    target.personalBuyButton = Utils.castView(view, R.id.personalBuyButton, "field 'personalBuyButton'", ButtonWithLoader.class);
    view7f0a034b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonalBuyClick();
      }
    });
    // The text views have no click handlers, so they are found and cast in one step and no
    // reference is kept for unbind.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BucketMetiPersonalOrForFriendFragment target = this.target;
    // A second unbind call throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyForFriendButton = null;
    target.personalBuyButton = null;
    target.titleTextView = null;
    target.descriptionTextView = null;

    // Uses the saved view references because the fragment's fields were nulled just above.
    view7f0a00b3.setOnClickListener(null);
    view7f0a00b3 = null;
    view7f0a034b.setOnClickListener(null);
    view7f0a034b = null;
  }
}
