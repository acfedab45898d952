/*
 * Shows one direct-debit service as up to three text lines and an icon, using a model built from a
 * ContentNode by DirectDebitItemModelBuilder. For the balance-limit-control and
 * fixed-periodic-refill types, the second line is replaced by a four-part sentence whose parts
 * alternate between two colors, with amounts and a date taken from the type-specific model.
 * Tapping the root opens one of three screens, chosen by the debit type and given the model. init
 * binds the views through ButterKnife, so the views exist before setModel runs. Any exception
 * during setModel is printed and reported as an OnErrorOccurredEvent on the default EventBus.
 */
package com.telrira.mygeocell.templates_package.views.layouts;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.direct_debit.BalanceLimitControlActivity;
import com.telrira.mygeocell.activities.direct_debit.BucketMetiDebitActivity;
import com.telrira.mygeocell.activities.direct_debit.FixedAmountActivity;
import com.telrira.mygeocell.events.OnErrorOccurredEvent;
import com.telrira.mygeocell.model.DirectDebitType;
import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.templates_package.models.direct_debit.BalanceLimitControlModel;
import com.telrira.mygeocell.templates_package.models.direct_debit.DirectDebitItemModel;
import com.telrira.mygeocell.templates_package.models.direct_debit.DirectDebitItemModelBuilder;
import com.telrira.mygeocell.templates_package.models.direct_debit.FixedPeriodicRefillModel;
import com.telrira.mygeocell.templates_package.views.layouts.base.BaseLayout;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

public class DirectDebitItemLayout extends BaseLayout {

    @BindView(R.id.title1)
    TextView title1;

    @BindView(R.id.title2)
    TextView title2;

    @BindView(R.id.title3)
    TextView title3;

    @BindView(R.id.imageView)
    ImageView imageView;

    /**
     * Set by setModel and read by mainClick. If the builder throws, the field keeps its earlier
     * value, which is null before the first successful build.
     */
    private DirectDebitItemModel model;

    public DirectDebitItemLayout(Context context) {
        super(context);
        init();
    }

    public DirectDebitItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Delegates to the one-argument constructor so the views are bound before setModel fills them.
     */
    public DirectDebitItemLayout(Context context, ContentNode node){
        this(context);
        setModel(node);
    }

    /**
     * Inflates with this view as parent, then binds the annotated fields and the root click
     * handler to the inflated children.
     */
    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_direct_debit_service, this);
        ButterKnife.bind(this, view);
    }

    public void setModel(ContentNode node) {
        try {
            // The catch below covers the builder and every later step, so a row whose first lines
            // were already set can stay on screen after a failure.
            model = DirectDebitItemModelBuilder.build(context, node);
            setTextOrHide(title1, model.getTitle1());
            setTextOrHide(title2, model.getTitle2());
            setTextOrHide(title3, model.getTitle3());

            // An empty icon string becomes null because Picasso's load(String) rejects an empty
            // path. A null path starts no request and shows the placeholder instead.
            if (model.getIcon().equals(""))
                model.setIcon(null);
            Picasso.get().load(model.getIcon()).placeholder(R.mipmap.default_profile).into(imageView);
            // Runs last so the sentence it builds overwrites the title2 text set above.
            parseDirectDebitType(model);

        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new OnErrorOccurredEvent());
        }
    }

    /**
     * Only two types rewrite the second line; METI and any other type keep title2 as setModel set
     * it. Each sentence takes four string resources and puts a value in front of the second and
     * fourth parts. For example, with a min amount of 5 and a direct-debit amount of 10, the parts
     * are sent1, "5"+sent2, sent3 and "10"+sent4.
     */
    private void parseDirectDebitType(DirectDebitItemModel model) {
        DirectDebitType directDebitType = model.getDirectDebitType();
        if (directDebitType == DirectDebitType.BALANCE_LIMIT_CONTROL){
            BalanceLimitControlModel balanceLimitControlModel = model.getBalanceLimitControlModel();
            set4Words(getContext().getString(R.string.long_text_balance_limit_sent1),
                    balanceLimitControlModel.getMinAmount()+getContext().getString(R.string.long_text_balance_limit_sent2),
                    getContext().getString(R.string.long_text_balance_limit_sent3),
                    balanceLimitControlModel.getDirectDebitAmount()+getContext().getString(R.string.long_text_balance_limit_sent4));
        }else if(directDebitType == DirectDebitType.FIXED_PERIODIC_REFILL){
            FixedPeriodicRefillModel fixedPeriodicRefillModel = model.getFixedPeriodicRefillModel();
            set4Words(getContext().getString(R.string.long_text_fixed_amount_sent1),
                    fixedPeriodicRefillModel.getDirectDebitAmount()+getContext().getString(R.string.long_text_fixed_amount_sent2),
                    getContext().getString(R.string.long_text_fixed_amount_sent3),
                    fixedPeriodicRefillModel.getDate()+getContext().getString(R.string.long_text_fixed_amount_sent4));
        }
    }

    /**
     * Makes title2 visible even if setTextOrHide hid it. setText with the first part replaces
     * earlier text, so repeated calls do not pile up, and the other three parts are appended. Each
     * part carries a color span over its whole length: parts one and three use _454545, and parts
     * two and four use _1796D4.
     */
    private void set4Words(String firstWord, String secondWord, String thirdWord, String fourthWord){
        title2.setVisibility(VISIBLE);
        Spannable wordtoSpan = new SpannableString(firstWord);
        // Exclusive-exclusive flags keep the color from spreading onto text inserted at either
        // edge of the span.
        wordtoSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color._454545)), 0, wordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        title2.setText( wordtoSpan);
         wordtoSpan = new SpannableString(secondWord);
        wordtoSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color._1796D4)), 0, wordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        title2.append(wordtoSpan);
         wordtoSpan = new SpannableString(thirdWord);
        wordtoSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color._454545)), 0, wordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        title2.append(wordtoSpan);
         wordtoSpan = new SpannableString(fourthWord);
        wordtoSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color._1796D4)), 0, wordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        title2.append(wordtoSpan);
    }

    /**
     * Routes the tap by debit type. Any type other than the three listed does nothing. model is
     * read without a null check, so this relies on an earlier setModel having built it.
     */
    @OnClick(R.id.root)
    public void mainClick() {
        DirectDebitType directDebitType = model.getDirectDebitType();
        if (directDebitType == DirectDebitType.BALANCE_LIMIT_CONTROL){
            context.startActivity(BalanceLimitControlActivity.createIntent(context,model));
        }else if (directDebitType == DirectDebitType.FIXED_PERIODIC_REFILL){
            context.startActivity(FixedAmountActivity.createIntent(context,model));
        }else if (directDebitType == DirectDebitType.METI){
            context.startActivity(BucketMetiDebitActivity.createIntent(context,model));
        }
    }

}
