/*
 * Wires MyInformationActivity's toolbar field and the back-arrow wrapper's click to the activity,
 * and undoes both in unbind. The constructor finds the views under a root view and assigns them
 * before the activity uses them. unbind may run only once, because the first call clears the
 * target and a second call throws.
 */
package com.telrira.mygeocell.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class MyInformationActivity_ViewBinding implements Unbinder {

    private MyInformationActivity target;

    /**
     * Kept so that unbind can remove the click listener from the same view it was attached to.
     */
    private View view7f0a007c;

    public MyInformationActivity_ViewBinding(MyInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyInformationActivity_ViewBinding(final MyInformationActivity target, View source) {
        this.target = target;

        View view;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        view = Utils.findRequiredView(source, R.id.back_arrow_wrapper_id, "method 'onBackArrowClicked'");
        view7f0a007c = view;
        // Debounced, so a quick second tap on the back arrow does not call onBackArrowClicked
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBackArrowClicked();
            }
        });

    }

    @Override
    public void unbind() {
        MyInformationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.toolbar = null;

        view7f0a007c.setOnClickListener(null);
        view7f0a007c = null;
    }
}
