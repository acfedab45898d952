/*
 * Compound view that inflates layout_balance_item_inside into itself, binds its title and price
 * TextViews with ButterKnife, and shows a BalanceItem's title and formatted balance. Bindings are
 * released when the view leaves the window and are recreated lazily by the next setBalanceItem
 * call.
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

import java.text.DecimalFormat;

public class BalanceItemInsideLayout extends FrameLayout {

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.priceTextView)
    TextView priceTextView;

    private View view;
    private Unbinder unbinder;
    private BalanceItem balanceItem;
    /**
     * The pattern prints at most two decimals and drops trailing zeros: 12.5 gives 12.5, 10.0
     * gives 10 and 3.456 gives 3.46.
     */
    private static DecimalFormat REAL_FORMATTER = new DecimalFormat("0.##");


    public BalanceItemInsideLayout(Context context) {
        super(context);
        init(context, null);
    }

    public BalanceItemInsideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BalanceItemInsideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // With this as parent, the layout's children are attached here and inflate returns this
        // layout, so view is the same object.
        view = LayoutInflater.from(context).inflate(R.layout.layout_balance_item_inside, this);
        unbinder = ButterKnife.bind(this, view);
    }


    /**
     * balanceItem must not be null, since its getters are read directly; the bind check restores
     * the fields after a detach has cleared them.
     */
    public void setBalanceItem(BalanceItem balanceItem) {
        this.balanceItem = balanceItem;
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this, view);
        }
        titleTextView.setText(balanceItem.getTitle());
        priceTextView.setText(REAL_FORMATTER.format(balanceItem.getBalance()) + " ₾ " );

    }

    @Override
    protected void onDetachedFromWindow() {
        // Unbind throws if called twice, so the unbinder is cleared and the views are bound again
        // on the next update.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDetachedFromWindow();
    }
}
