/*
 * Shows one row of an unlimited package with a title and a price taken from a ContentNode. Every
 * constructor inflates layout_unlimited_package_row and binds the two text views before any model
 * is applied. setModel(ContentNode) converts the node into an UnlimitedPackageChildModel and hands
 * it to the typed overload.
 */
package com.telrira.mygeocell.templates_package.views.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.templates_package.models.UnlimitedPackageChildModel;
import com.telrira.mygeocell.templates_package.views.layouts.base.BaseLayout;

public class UnlimitedPackageChildLayout extends BaseLayout {

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.priceTextView)
    TextView priceTextView;

    private UnlimitedPackageChildModel model;

    public UnlimitedPackageChildLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UnlimitedPackageChildLayout(Context context) {
        super(context);
        init(context, null);
    }

    public UnlimitedPackageChildLayout(Context context, ContentNode model){
        this(context);
        setModel(model);
    }

    /**
     * The attrs argument is not read here; both plain constructors share this inflate and bind
     * step.
     */
    private void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_unlimited_package_row, this);
        ButterKnife.bind(this, view);
    }

    public void setModel(ContentNode model) {
        UnlimitedPackageChildModel model1 = new UnlimitedPackageChildModel();
        model1.convert(model);
        this.setModel(model1);
    }

    /**
     * Keeps the model, then passes title1 to the title view and title2 to the price view through
     * BaseLayout's setTextOrHide.
     */
    public void setModel(UnlimitedPackageChildModel model) {
        this.model = model;
        setTextOrHide(titleTextView, model.getTitle1());
        setTextOrHide(priceTextView, model.getTitle2());
    }
}
