/*
 * Connects a NotEnoughBalanceFragment to its inflated layout. Each bound field receives the view
 * with the matching id from source, cast to the field's type. The primary and secondary buttons
 * get debounced click listeners that call onPrimaryClick and onSecondaryClick. The two button
 * views are kept in view7f0a0361 and view7f0a03a3 so unbind can strip those listeners. unbind may
 * run only once: it sets target to null, clears the fragment's view fields and then removes both
 * listeners.
 */
package com.telrira.mygeocell.new_popups.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.view.ButtonWithLoader;

public class NotEnoughBalanceFragment_ViewBinding implements Unbinder {
    private NotEnoughBalanceFragment target;
    private View view7f0a0361;
    private View view7f0a03a3;

    public NotEnoughBalanceFragment_ViewBinding(final NotEnoughBalanceFragment target, View source) {
        this.target = target;

        View view;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
        target.recommendedPriceTextView = Utils.findRequiredViewAsType(source, R.id.recommendedPriceTextView, "field 'recommendedPriceTextView'", TextView.class);
        // Throws if the layout has no primaryButton id; the message names the field and the click
        // method that need it.
        view = Utils.findRequiredView(source, R.id.primaryButton, "field 'primaryButton' and method 'onPrimaryClick'");
        // castView checks that the found view really is a ButtonWithLoader and throws if the
        // layout declares another class under this id.
        target.primaryButton = Utils.castView(view, R.id.primaryButton, "field 'primaryButton'", ButtonWithLoader.class);
        view7f0a0361 = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
        // been handled and reset, so a rapid double tap does not call onPrimaryClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrimaryClick();
            }
        });
        // The same lookup, cast and listener steps are repeated for the secondary button, which
        // leads to onSecondaryClick.
        view = Utils.findRequiredView(source, R.id.secondaryButton, "field 'secondaryButton' and method 'onSecondaryClick'");
        target.secondaryButton = Utils.castView(view, R.id.secondaryButton, "field 'secondaryButton'", Button.class);
        view7f0a03a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSecondaryClick();
            }
        });
    }

    @Override
    public void unbind() {
        NotEnoughBalanceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.descriptionTextView = null;
        target.recommendedPriceTextView = null;
        target.primaryButton = null;
        target.secondaryButton = null;

        // Removing both listeners stops the button views from calling into the fragment after its
        // bindings are cleared.
        view7f0a0361.setOnClickListener(null);
        view7f0a0361 = null;
        view7f0a03a3.setOnClickListener(null);
        view7f0a03a3 = null;
    }
}
