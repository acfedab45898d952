/*
 * Connects TurnOnInternetPackageDialogFragment to its inflated layout: it fills the title and
 * warning fields and routes clicks on all three buttons to onSubmitClicked. The constructor runs
 * when the fragment calls ButterKnife.bind with the inflated root view. unbind undoes this by
 * clearing the fragment's fields and removing the listeners, and it may run only once. The three
 * View fields hold the buttons so that unbind can reach their listeners after the constructor has
 * finished.
 */
package com.telrira.mygeocell.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class TurnOnInternetPackageDialogFragment_ViewBinding implements Unbinder {
    private TurnOnInternetPackageDialogFragment target;
    private View view2131361974;
    private View view2131361975;
    private View view2131361976;

    /**
     * Each required lookup fails at once if the layout lacks the id, so a renamed view in the XML
     * breaks binding and not a later click.
     */
    public TurnOnInternetPackageDialogFragment_ViewBinding(final TurnOnInternetPackageDialogFragment target, View source) {
        this.target = target;
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.buy_internet_pack_dialog_fr_title, "field 'titleTV'", TextView.class);
        target.warningTV = Utils.findRequiredViewAsType(source, R.id.buy_internet_pack_dialog_fr_warning, "field 'warningTV'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.buy_internet_pack_dialog_fr_sumbit_turn_on, "method 'onSubmitClicked'");
        this.view2131361976 = view;
        // The debouncing listener drops rapid repeated taps, so one quick double tap does not call
        // onSubmitClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onSubmitClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buy_internet_pack_dialog_fr_sumbit_find_friends, "method 'onSubmitClicked'");
        this.view2131361975 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onSubmitClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buy_internet_pack_dialog_fr_sumbit_dismiss, "method 'onSubmitClicked'");
        this.view2131361974 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onSubmitClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TurnOnInternetPackageDialogFragment target = this.target;
        // A second call to unbind finds target already null and throws, so each binding can be
        // released only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.titleTV = null;
        target.warningTV = null;
        this.view2131361976.setOnClickListener(null);
        this.view2131361976 = null;
        this.view2131361975.setOnClickListener(null);
        this.view2131361975 = null;
        this.view2131361974.setOnClickListener(null);
        this.view2131361974 = null;
    }
}
