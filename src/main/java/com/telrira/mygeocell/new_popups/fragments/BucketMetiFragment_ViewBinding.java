/*
 * Connects BucketMetiFragment's annotated fields to the views in its popup layout and routes the
 * two purchase buttons to onPrimaryClick and onSecondaryClick. The constructor does every lookup
 * at once. Text views and the image are checked for type. The three row containers are taken as
 * plain views, and the balance button is cast to ButtonWithLoader. unbind clears every field and
 * detaches both listeners. It may run only once, because it clears target first and throws if
 * target is already null.
 */
package com.telrira.mygeocell.new_popups.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.view.ButtonWithLoader;

public class BucketMetiFragment_ViewBinding implements Unbinder {
    private BucketMetiFragment target;

    /**
     * Balance button view, kept so unbind can remove its click listener.
     */
    private View view2131361972;
    /**
     * Card button view, kept for the same reason; the fragment has no field for it.
     */
    private View view2131361973;

    public BucketMetiFragment_ViewBinding(final BucketMetiFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view is not of the given class,
        // and the message names the field.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.durationTextView = Utils.findRequiredViewAsType(source, R.id.durationTextView, "field 'durationTextView'", TextView.class);
        target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
        target.localNetworkTextView = Utils.findRequiredViewAsType(source, R.id.localNetworkTextView, "field 'localNetworkTextView'", TextView.class);
        target.localNetworkValueTextView = Utils.findRequiredViewAsType(source, R.id.localNetworkValueTextView, "field 'localNetworkValueTextView'", TextView.class);
        target.internetTextView = Utils.findRequiredViewAsType(source, R.id.internetTextView, "field 'internetTextView'", TextView.class);
        target.internetValueTextView = Utils.findRequiredViewAsType(source, R.id.internetValueTextView, "field 'internetValueTextView'", TextView.class);
        target.smsTextView = Utils.findRequiredViewAsType(source, R.id.smsTextView, "field 'smsTextView'", TextView.class);
        target.smsValueTextView = Utils.findRequiredViewAsType(source, R.id.smsValueTextView, "field 'smsValueTextView'", TextView.class);
        // Row containers are stored as plain View, so no type check is made.
        target.localNetworkView = Utils.findRequiredView(source, R.id.localNetworkView, "field 'localNetworkView'");
        target.internetView = Utils.findRequiredView(source, R.id.internetView, "field 'internetView'");
        target.smsView = Utils.findRequiredView(source, R.id.smsView, "field 'smsView'");
        // One lookup serves both the balance button field and its click handler, which is why the
        // description names both.
        view = Utils.findRequiredView(source, R.id.buyWithBalanceButton, "field 'buyWithBalanceButton' and method 'onPrimaryClick'");
        // castView checks that the found view is a ButtonWithLoader before it is assigned.
        target.buyWithBalanceButton = Utils.castView(view, R.id.buyWithBalanceButton, "field 'buyWithBalanceButton'", ButtonWithLoader.class);
        view2131361972 = view;
        // Debouncing drops repeated taps that come in quick succession, so one tap reaches the
        // presenter once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrimaryClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.buyWithCardButton, "method 'onSecondaryClick'");
        view2131361973 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSecondaryClick();
            }
        });
    }

    @Override
    public void unbind() {
        BucketMetiFragment target = this.target;
        // A second unbind throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.durationTextView = null;
        target.priceTextView = null;
        target.localNetworkTextView = null;
        target.localNetworkValueTextView = null;
        target.internetTextView = null;
        target.internetValueTextView = null;
        target.smsTextView = null;
        target.smsValueTextView = null;
        target.localNetworkView = null;
        target.internetView = null;
        target.smsView = null;
        target.buyWithBalanceButton = null;

        // Removing the listeners releases the anonymous classes that hold the fragment.
        view2131361972.setOnClickListener(null);
        view2131361972 = null;
        view2131361973.setOnClickListener(null);
        view2131361973 = null;    }
}
