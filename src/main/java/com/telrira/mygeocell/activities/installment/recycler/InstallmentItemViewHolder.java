/*
 * View holder for one payment row. It binds a title, a date, and an image through Butter Knife,
 * and setContent fills the amount and date from InstallmentChildModel and shows the image only
 * when the payment is marked paid.
 */
package com.telrira.mygeocell.activities.installment.recycler;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.installment.model.InstallmentChildModel;

public class InstallmentItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ganvadeba_list_adapter_item_title) TextView title1 ;
    @BindView(R.id.ganvadeba_list_adapter_item_date) TextView title2;
    @BindView(R.id.ganvadeba_list_adapter_item_image) AppCompatImageView imageView;


    public InstallmentItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void setContent(InstallmentChildModel child) {

        title1.setText(child.getPayAmount());
        title2.setText(child.getDate());
        // Both branches set visibility because RecyclerView reuses holders; without the GONE
        // branch, a row recycled from a paid payment would keep its image visible.
        if (child.isPayed()) {
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.GONE);
        }
    }

}
