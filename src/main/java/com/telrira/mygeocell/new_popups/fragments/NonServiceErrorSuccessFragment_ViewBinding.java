/*
 * Connects a NonServiceErrorSuccessFragment to its inflated layout by finding each bound view in
 * source by id and assigning it to the fragment. The main button gets a debounced listener that
 * calls mainButtonClick, and that button view is kept in view7f0a02b6 so unbind can remove the
 * listener. unbind nulls the fragment's view fields, then detaches the listener, and throws
 * IllegalStateException if bindings were already cleared.
 */
package com.telrira.mygeocell.new_popups.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class NonServiceErrorSuccessFragment_ViewBinding implements Unbinder {
    private NonServiceErrorSuccessFragment target;
    private View view7f0a02b6;

    public NonServiceErrorSuccessFragment_ViewBinding(final NonServiceErrorSuccessFragment target, View source) {
        this.target = target;

        View view;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
        // Throws if the layout lacks this id. The message names both the field and the click
        // method that depend on it.
        view = Utils.findRequiredView(source, R.id.mainButton, "field 'mainButton' and method 'mainButtonClick'");
        target.mainButton = Utils.castView(view, R.id.mainButton, "field 'mainButton'", Button.class);
        view7f0a02b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mainButtonClick();
            }
        });
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NonServiceErrorSuccessFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes any repeated unbind hit the exception above.
        this.target = null;

        target.imageView = null;
        target.descriptionTextView = null;
        target.mainButton = null;
        target.mainLayout = null;

        view7f0a02b6.setOnClickListener(null);
        view7f0a02b6 = null;
    }
}
