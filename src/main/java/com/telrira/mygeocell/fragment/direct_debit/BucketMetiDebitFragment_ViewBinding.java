/*
 * Binds the views of a BucketMetiDebitFragment layout to that fragment's fields and routes clicks
 * on five views to its handler methods. The constructor looks up each view by id in the given root
 * and writes it straight into the fragment's fields, so it must run after the layout is inflated
 * and before those fields are read. unbind reverses every assignment and detaches every listener,
 * and it can succeed only once per binding.
 */
package com.telrira.mygeocell.fragment.direct_debit;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.templates_package.views.layouts.DirectDebitCardLayout;
import com.telrira.mygeocell.view.ButtonWithLoader;
import com.telrira.mygeocell.view.CBorderedTextInputLayout;

public class BucketMetiDebitFragment_ViewBinding implements Unbinder {
  private BucketMetiDebitFragment target;

  /**
   * The five click targets are kept here, apart from the fragment's fields, so that unbind can
   * detach their listeners. Two of them, contactButton and addPicture, are never stored on the
   * fragment at all.
   */
  private View addBucketButtonView;

  private View saveButtonView;

  private View deleteButtonView;

  private View contactButtonView;

  private View addPictureView;

  /**
   * Every lookup uses the required variants. These throw as soon as an id is absent from source or
   * the view has the wrong class, and the message names the field or method, so a layout missing
   * any of these ids cannot be bound.
   */
  public BucketMetiDebitFragment_ViewBinding(final BucketMetiDebitFragment target, View source) {
    this.target = target;

    View view;
    target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.phoneNumberEditText, "field 'phoneNumberEditText'", EditText.class);
    target.phoneNumberInputLayout = Utils.findRequiredViewAsType(source, R.id.phoneNumberInputLayout, "field 'phoneNumberInputLayout'", CBorderedTextInputLayout.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.nameEditText, "field 'nameEditText'", EditText.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // A view that is both a field and a click target is found once as a plain View. It is then
    // cast for the field and reused as the owner of the listener.
    view = Utils.findRequiredView(source, R.id.addBucketButton, "field 'addBucketButton' and method 'onAddBucketClick'");
    target.addBucketButton = Utils.castView(view, R.id.addBucketButton, "field 'addBucketButton'", ButtonWithLoader.class);
    addBucketButtonView = view;
    // Each listener captures the fragment and forwards to a no-argument handler. The debouncing
    // base ignores further clicks until the main thread has had another turn, so a quick double
    // tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddBucketClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'onSaveButtonClick'");
    target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", ButtonWithLoader.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteButton, "field 'deleteButton' and method 'onDeleteClicked'");
    target.deleteButton = Utils.castView(view, R.id.deleteButton, "field 'deleteButton'", ButtonWithLoader.class);
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.directDebitCardLayout = Utils.findRequiredViewAsType(source, R.id.directDebitCardLayout, "field 'directDebitCardLayout'", DirectDebitCardLayout.class);
    target.loaderDialog = Utils.findRequiredView(source, R.id.loaderDialog, "field 'loaderDialog'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.contactButton, "method 'onContactsClicked'");
    contactButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.addPicture, "method 'onAddPictureClicked'");
    addPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPictureClicked();
      }
    });
  }

  /**
   * Clears target before anything else, so a second call fails with the exception below instead of
   * running again.
   */
  @Override
  public void unbind() {
    BucketMetiDebitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumberEditText = null;
    target.phoneNumberInputLayout = null;
    target.nameEditText = null;
    target.container = null;
    target.addBucketButton = null;
    target.saveButton = null;
    target.deleteButton = null;
    target.imageView = null;
    target.directDebitCardLayout = null;
    target.loaderDialog = null;
    target.scrollView = null;

    // Listeners are removed because each anonymous listener holds the fragment. Without this, a
    // view that outlives the unbind would keep the fragment reachable and could still call its
    // handlers.
    addBucketButtonView.setOnClickListener(null);
    addBucketButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    contactButtonView.setOnClickListener(null);
    contactButtonView = null;
    addPictureView.setOnClickListener(null);
    addPictureView = null;
  }
}
