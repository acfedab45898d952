/*
 * Butter Knife binding for InstallmentItemViewHolder. It resolves the title, date, and image views
 * by id under the source view and stores them in the holder. unbind nulls all three and allows
 * only one call.
 */
package com.telrira.mygeocell.activities.installment.recycler;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class InstallmentItemViewHolder_ViewBinding implements Unbinder {
    private InstallmentItemViewHolder target;

    @UiThread
    public InstallmentItemViewHolder_ViewBinding(InstallmentItemViewHolder target, View source) {
        this.target = target;

        // The lookup throws if the id is absent or its view is not of the requested class, and the
        // field description names the field in that error.
        target.title1 = Utils.findRequiredViewAsType(source, R.id.ganvadeba_list_adapter_item_title, "field 'title1'", TextView.class);
        target.title2 = Utils.findRequiredViewAsType(source, R.id.ganvadeba_list_adapter_item_date, "field 'title2'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.ganvadeba_list_adapter_item_image, "field 'imageView'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        InstallmentItemViewHolder target = this.target;
        // A second unbind throws IllegalStateException instead of clearing anything again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes the null check above reject repeated calls.
        this.target = null;

        target.title1 = null;
        target.title2 = null;
        target.imageView = null;
    }
}
