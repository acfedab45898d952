/*
 * Compound view that inflates layout_balance_item_on_main_page into itself and shows a BalanceItem
 * as a title followed by a colon and a price with two leading spaces and a trailing ₾. Its
 * TextViews are bound with ButterKnife, unbound on detach and bound again lazily by the next
 * setBalanceItem.
 */
package com.telrira.mygeocell.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.networks.model.BalanceItem;

public class BalanceItemOnMainPageLayout extends FrameLayout {

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.priceTextView)
    TextView priceTextView;

    private View view;
    private Unbinder unbinder;
    private BalanceItem balanceItem;


    public BalanceItemOnMainPageLayout(Context context) {
        super(context);
        init(context, null);
    }

    public BalanceItemOnMainPageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BalanceItemOnMainPageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_balance_item_on_main_page, this);
        // ButterKnife.bind(this) searches this view, which already holds the layout's children
        // after the inflate above.
        unbinder = ButterKnife.bind(this);
    }

    public void setBalanceItem(BalanceItem balanceItem) {
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
        this.balanceItem = balanceItem;
        // Example: title Balance becomes "Balance:"; the balance is concatenated in its plain
        // string form, with no decimal formatting, between "  " and " ₾ ".
        titleTextView.setText(balanceItem.getTitle() + ":");
        priceTextView.setText("  " + balanceItem.getBalance() + " ₾ " );
    }

    @Override
    protected void onDetachedFromWindow() {
        // Bindings cannot be cleared twice, so they are cleared once here and restored on the
        // next data update.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDetachedFromWindow();
    }
}
