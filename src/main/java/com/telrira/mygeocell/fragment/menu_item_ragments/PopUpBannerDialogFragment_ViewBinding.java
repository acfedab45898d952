/*
 * Fills PopUpBannerDialogFragment's six view fields from the inflated dialog layout and clears
 * them again on unbind, as the Unbinder that ButterKnife.bind uses for that dialog.
 */
package com.telrira.mygeocell.fragment.menu_item_ragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class PopUpBannerDialogFragment_ViewBinding implements Unbinder {
    private PopUpBannerDialogFragment target;

    public PopUpBannerDialogFragment_ViewBinding(PopUpBannerDialogFragment target, View source) {
        this.target = target;

        // Each typed lookup throws if its id is missing from the layout or the view is not of the
        // expected class, naming the field in the message.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", AppCompatImageView.class);
        target.title2TextView = Utils.findRequiredViewAsType(source, R.id.title2TextView, "field 'title2TextView'", TextView.class);
        target.skipButton = Utils.findRequiredViewAsType(source, R.id.skipButton, "field 'skipButton'", TextView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", ImageView.class);
        // contentContainer is a plain View field, so only its presence is required and no type
        // check is made.
        target.contentContainer = Utils.findRequiredView(source, R.id.content_container, "field 'contentContainer'");
    }

    @Override
    public void unbind() {
        PopUpBannerDialogFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field releases the dialog's hold on the old view tree until the next
        // bind.
        target.imageView = null;
        target.title2TextView = null;
        target.skipButton = null;
        target.button = null;
        target.closeButton = null;
        target.contentContainer = null;
    }
}
