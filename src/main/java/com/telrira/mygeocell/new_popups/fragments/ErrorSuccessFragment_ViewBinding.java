/*
 * Connects an ErrorSuccessFragment to its inflated layout. The constructor looks up each required
 * child view in source by id, casts it and stores it in the matching fragment field. It also puts
 * a debounced click listener on the main button that calls the fragment's mainButtonClick. The
 * button view is kept in view7f0a02b6 so that unbind can detach that listener later. unbind runs
 * once after construction and clears every field and the listener.
 */
package com.telrira.mygeocell.new_popups.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class ErrorSuccessFragment_ViewBinding implements Unbinder {
    private ErrorSuccessFragment target;
    private View view7f0a02b6;

    public ErrorSuccessFragment_ViewBinding(final ErrorSuccessFragment target, View source) {
        this.target = target;

        View view;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
        target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
        // findRequiredView throws if source has no view with this id. The description string names
        // both the field and the click method, so the failure message says which binding needed
        // the view.
        view = Utils.findRequiredView(source, R.id.mainButton, "field 'mainButton' and method 'mainButtonClick'");
        target.mainButton = Utils.castView(view, R.id.mainButton, "field 'mainButton'", Button.class);
        view7f0a02b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mainButtonClick();
            }
        });
        target.space = Utils.findRequiredView(source, R.id.space, "field 'space'");
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ErrorSuccessFragment target = this.target;
        // Setting target to null right after this check makes a second unbind fail fast instead of
        // touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.descriptionTextView = null;
        target.linear = null;
        target.mainButton = null;
        target.space = null;
        target.mainLayout = null;
        target.progressBar = null;

        // Detaching the listener means a late click on the old button can no longer call
        // mainButtonClick on a fragment whose views are gone.
        view7f0a02b6.setOnClickListener(null);
        view7f0a02b6 = null;
    }
}
