/*
 * Connects TwoChoiceDialogFragment to its inflated layout: it fills the title, both button and
 * icon fields and sends clicks on both buttons to onSubmitClicked. The constructor runs from
 * ButterKnife.bind in onCreateView, and the fragment keeps the result as its unbinder. unbind
 * clears all four fields and both listeners and throws on a second call. The two View fields hold
 * the buttons so their listeners can be removed later.
 */
package com.telrira.mygeocell.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class TwoChoiceDialogFragment_ViewBinding implements Unbinder {
    private TwoChoiceDialogFragment target;
    private View view2131361982;
    private View view2131362651;

    public TwoChoiceDialogFragment_ViewBinding(final TwoChoiceDialogFragment target, View source) {
        this.target = target;
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.buy_roaming_l_title, "field 'titleTV'", TextView.class);
        // One lookup serves both the negativeTextView field and the click listener, and castView
        // fails if the view is not a TextView.
        View view = Utils.findRequiredView(source, R.id.buy_roaming_l_submit_close, "field 'negativeTextView' and method 'onSubmitClicked'");
        target.negativeTextView = Utils.castView(view, R.id.buy_roaming_l_submit_close, "field 'negativeTextView'", TextView.class);
        this.view2131361982 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onSubmitClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.positiveOptionTextView, "field 'positiveTextView' and method 'onSubmitClicked'");
        target.positiveTextView = Utils.castView(view, R.id.positiveOptionTextView, "field 'positiveTextView'", TextView.class);
        this.view2131362651 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onSubmitClicked(p0);
            }
        });
        // The icon view must exist in the layout even when no icon is set, because this lookup is
        // required.
        target.iconImageView = Utils.findRequiredViewAsType(source, R.id.iconImageView, "field 'iconImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        TwoChoiceDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a repeated unbind throws before it touches the now null view
        // fields.
        this.target = null;
        target.titleTV = null;
        target.negativeTextView = null;
        target.positiveTextView = null;
        target.iconImageView = null;
        this.view2131361982.setOnClickListener(null);
        this.view2131361982 = null;
        this.view2131362651.setOnClickListener(null);
        this.view2131362651 = null;
    }
}
