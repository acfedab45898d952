/*
 * Butter Knife binding for InstallmentHeaderViewHolder. The constructor looks up six views by id
 * under the source view, casts each one to its field type, and stores it in the holder. unbind
 * clears all six fields and can run only once. The description strings name the field in any
 * lookup error, which makes a mismatch between the layout and the holder easy to trace.
 */
package com.telrira.mygeocell.activities.installment.recycler;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.view.InstallmentCircleProgressBar;

public class InstallmentHeaderViewHolder_ViewBinding implements Unbinder {
    private InstallmentHeaderViewHolder target;

    @UiThread
    public InstallmentHeaderViewHolder_ViewBinding(InstallmentHeaderViewHolder target,
            View source) {
        // The target is stored so that unbind can later clear the same holder's fields.
        this.target = target;

        // The lookup throws if the id is missing from the source hierarchy or the view has the
        // wrong type, so an incomplete header layout fails at bind time.
        target.title2 = Utils.findRequiredViewAsType(source, R.id.ganvadeba_act_list_header_title, "field 'title2'", TextView.class);
        target.title4 = Utils.findRequiredViewAsType(source, R.id.ganvadeba_act_list_header_left_value_item_value, "field 'title4'", TextView.class);
        target.title5 = Utils.findRequiredViewAsType(source, R.id.ganvadeba_act_list_header_right_value_item_value, "field 'title5'", TextView.class);
        target.circleProgressBarWithText = Utils.findRequiredViewAsType(source, R.id.ganvadeba_act_list_header_progress_base, "field 'circleProgressBarWithText'", InstallmentCircleProgressBar.class);
        // This field is bound to the left_value item_title id, not the item_value id that title4
        // uses.
        target.installmentTotalLeftAmountTextView = Utils.findRequiredViewAsType(source, R.id.ganvadeba_act_list_header_left_value_item_title, "field 'installmentTotalLeftAmountTextView'", TextView.class);
        target.installmentTotalPaidAmountTextView = Utils.findRequiredViewAsType(source, R.id.ganvadeba_act_list_header_right_value_item_title, "field 'installmentTotalPaidAmountTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        InstallmentHeaderViewHolder target = this.target;
        // A repeated unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so any later call is caught by the check
        // above.
        this.target = null;

        // Nulling the fields lets the holder stop referencing the inflated views.
        target.title2 = null;
        target.title4 = null;
        target.title5 = null;
        target.circleProgressBarWithText = null;
        target.installmentTotalLeftAmountTextView = null;
        target.installmentTotalPaidAmountTextView = null;
    }
}
