/*
 * Child row that shows the result of one flexible-service activation. It inflates its layout and
 * binds the icon, title, status text and status icon views. setModel then fills them from the
 * model, and the success flag picks the colour and the status icon.
 */
package com.telrira.mygeocell.new_popups.layouts.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.networks.model.ActivateFlexibleServicesResult;
import com.telrira.mygeocell.templates_package.views.layouts.base.BaseLayout;
import com.squareup.picasso.Picasso;

public class ErrorSuccessForFlexibleChildLayout extends BaseLayout {
    /**
     * The model is only stored here; setModel reads every value it shows straight from the model
     * argument.
     */
    private ActivateFlexibleServicesResult.ParamsBody.ActivateFlexibleServicesModel model;

    @BindView(R.id.imageView)
    AppCompatImageView imageView;

    @BindView(R.id.titleTextView)
    TextView titleTextView;

    @BindView(R.id.statusTextView)
    TextView statusTextView;

    @BindView(R.id.statusImageView)
    AppCompatImageView statusImageView;

    public ErrorSuccessForFlexibleChildLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ErrorSuccessForFlexibleChildLayout(Context context) {
        super(context);
        init();
    }

    private void init() {
        // context here is the field inherited from BaseLayout, and inflate attaches the layout
        // directly to this view.
        LayoutInflater.from(context)
                .inflate(R.layout.layout_error_success_for_flexible_child, this);
        // Binding from this view works because the inflated children are already attached to it.
        ButterKnife.bind(this);
    }

    public void setModel(ActivateFlexibleServicesResult.ParamsBody.ActivateFlexibleServicesModel model) {
        this.model = model;
        // Picasso loads the icon asynchronously, so the image may appear after the texts are set.
        Picasso.get().load(model.getIcon()).into(imageView);
        // For example, isSuccess false gives a red status text with the ic_cancel icon, and true
        // gives green with ic_success; the title keeps its layout colour.
        int color = ContextCompat.getColor(getContext(), model.isSuccess() ? R.color.green : R.color.red);
        titleTextView.setText(model.getTitle1());
        statusTextView.setText(model.getTitle2());
        statusTextView.setTextColor(color);
        statusImageView.setImageResource(model.isSuccess() ? R.drawable.ic_success : R.drawable.ic_cancel);
    }
}
