/*
 * Opens a screen that shows a direct-debit card, or lets the user add one, inside a fragment.
 * createIntent packs the card model under the "model" key, and onCreate reads it back from that
 * key. onCreate then picks the toolbar title from the model, shows the cached balance as the
 * subtitle, and installs the card fragment.
 */
package com.telrira.mygeocell.activities.direct_debit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.BaseActivity;
import com.telrira.mygeocell.fragment.direct_debit.AddOrViewCreditCardFragment;
import com.telrira.mygeocell.templates_package.models.direct_debit.DirectDebitCardModel;
import com.telrira.mygeocell.utils.AppUtils;

public class AddOrViewCreditCardActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.sub_title)
    TextView subTitleTextView;
    /**
     * May be null when the intent carried no model; the title logic and the fragment both receive
     * it as is.
     */
    private DirectDebitCardModel model;

    /**
     * The model must be Serializable to travel as an extra, and the key has to match the one
     * onCreate reads.
     */
    public static Intent createIntent(Context context, DirectDebitCardModel model) {
        Intent intent = new Intent(context, AddOrViewCreditCardActivity.class);
        intent.putExtra("model", model);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.assignTextSize(this);
        model = (DirectDebitCardModel) getIntent().getSerializableExtra("model");
        // With a null model, or one whose isHasCard() is false, the title is add_card. With a card
        // present it is added_card.
        String title = model == null || !model.isHasCard() ? getString(R.string.add_card) : getString(R.string.added_card);
        String balance = myGeocellApp.getBalanceText();
        // A missing cached balance still gives the subtitle a visible placeholder rather than null
        // text.
        if (balance == null) {
            balance = "N/A";
        }
        // The three @BindView fields are passed in here, so they must already be bound by this
        // point.
        initTwoTitledToolbar(toolbar, title, balance, titleTextView, subTitleTextView);
        initTemplateFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_template;
    }

    /**
     * Puts the fragment into main_fragment_container and passes the model along unchanged,
     * including when it is null.
     */
    void initTemplateFragment() {
        AddOrViewCreditCardFragment fragment = AddOrViewCreditCardFragment.createInstance(model);
        replaceFragment(R.id.main_fragment_container, fragment);
    }
}
