/*
 * View holder for the list's single header row, which summarizes the whole plan. The constructor
 * binds its six views through Butter Knife, and setContent copies values from InstallmentModel
 * into them, including the circular progress widget's progress and text.
 */
package com.telrira.mygeocell.activities.installment.recycler;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.installment.model.InstallmentModel;
import com.telrira.mygeocell.view.InstallmentCircleProgressBar;

public class InstallmentHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ganvadeba_act_list_header_title) TextView title2;
    @BindView(R.id.ganvadeba_act_list_header_left_value_item_value) TextView title4;
    @BindView(R.id.ganvadeba_act_list_header_right_value_item_value) TextView title5;
    @BindView(R.id.ganvadeba_act_list_header_progress_base) InstallmentCircleProgressBar circleProgressBarWithText;
    @BindView(R.id.ganvadeba_act_list_header_left_value_item_title) TextView installmentTotalLeftAmountTextView;
    @BindView(R.id.ganvadeba_act_list_header_right_value_item_title) TextView installmentTotalPaidAmountTextView;

    public InstallmentHeaderViewHolder(View view) {
        super(view);
        // Fills the annotated fields through the generated binding class, so the fields stay null
        // until this line runs.
        ButterKnife.bind(this, view);
    }

    public void setContent(InstallmentModel header) {

        title2.setText(header.getTitle2());
        title4.setText(header.getTitle4());
        title5.setText(header.getTitle5());
        // The model's progress is negated before it is passed to the widget; for example, 30 is
        // set as -30.
        circleProgressBarWithText.setProgress(header.getProgress() * -1);
        // The circle shows the next payment amount together with title3.
        circleProgressBarWithText.setText(header.getNextPaymentAmount(), header.getTitle3());
        // The left and paid amount texts go to the views bound to the item_title ids, while title4
        // and title5 use the item_value ids.
        installmentTotalLeftAmountTextView.setText(header.getInstallmentTotalLeftAmount());
        installmentTotalPaidAmountTextView.setText(header.getInstallmentTotalPaidAmount());
    }

}
