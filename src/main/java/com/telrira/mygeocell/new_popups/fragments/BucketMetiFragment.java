/*
 * Popup showing one bundle offer described by a serialized model, with buttons to buy it from the
 * balance or by card. createInstance stores the model in the fragment arguments, and onCreateView
 * reads it back and fills the icon, duration, price and three label/value rows. Button taps go to
 * BucketMetiPresenter. The presenter reports through onSuccess for the balance path and
 * onSuccessBuyWithCard for the card path, and each posts its own click event with true on the
 * EventBus. Presenter errors show a toast, and setup errors post an OnServerErrorEvent.
 */
package com.telrira.mygeocell.new_popups.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.analytics.IScreen;
import com.telrira.mygeocell.analytics.Screen;
import com.telrira.mygeocell.events.OnServerErrorEvent;
import com.telrira.mygeocell.new_popups.events.BucketMetiBuyWithBalanceClickEvent;
import com.telrira.mygeocell.new_popups.events.BucketMetiBuyWithCardClickEvent;
import com.telrira.mygeocell.new_popups.fragments.base.BasePopupFragment;
import com.telrira.mygeocell.new_popups.models.BucketMetiServiceCodeTypeWrapper;
import com.telrira.mygeocell.new_popups.models.ServiceCodeTypeWrapper;
import com.telrira.mygeocell.new_popups.presenters.BucketMetiPresenter;
import com.telrira.mygeocell.new_popups.views.BucketMetiView;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.view.ButtonWithLoader;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

public class BucketMetiFragment extends BasePopupFragment implements BucketMetiView {

    /**
     * Bundle key shared by createInstance, which writes the model, and onCreateView, which reads
     * it.
     */
    private static final String SERVICE_CODE_TYPE_WRAPPER = "serviceCodeTypeWrapper";
    private BucketMetiPresenter presenter;
    private BucketMetiServiceCodeTypeWrapper model;

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.durationTextView)
    TextView durationTextView;
    @BindView(R.id.priceTextView)
    TextView priceTextView;
    @BindView(R.id.localNetworkTextView)
    TextView localNetworkTextView;
    @BindView(R.id.localNetworkValueTextView)
    TextView localNetworkValueTextView;
    @BindView(R.id.internetTextView)
    TextView internetTextView;
    @BindView(R.id.internetValueTextView)
    TextView internetValueTextView;
    @BindView(R.id.smsTextView)
    TextView smsTextView;
    @BindView(R.id.smsValueTextView)
    TextView smsValueTextView;
    @BindView(R.id.localNetworkView)
    View localNetworkView;
    @BindView(R.id.internetView)
    View internetView;
    @BindView(R.id.smsView)
    View smsView;
    @BindView(R.id.buyWithBalanceButton)
    ButtonWithLoader buyWithBalanceButton;

    /**
     * Accepts any ServiceCodeTypeWrapper, but onCreateView casts it to
     * BucketMetiServiceCodeTypeWrapper. Any other type throws there and ends in the error event.
     */
    public static BucketMetiFragment createInstance(ServiceCodeTypeWrapper model) {
        BucketMetiFragment fragment = new BucketMetiFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(SERVICE_CODE_TYPE_WRAPPER, model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.popup_bucket_meti, container, false);
        try {
            ButterKnife.bind(this, rootView);
            presenter = new BucketMetiPresenter(getContext(), this);
            // The model must be read before setViews; if reading fails, setViews is skipped and
            // the views keep their layout defaults.
            model = (BucketMetiServiceCodeTypeWrapper) getArguments().getSerializable(SERVICE_CODE_TYPE_WRAPPER);
            setViews();
        } catch (
                Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new OnServerErrorEvent(getContext().getString(R.string.error_occurred)));
        }
        return rootView;
    }

    /**
     * Title slots map to views: 1 duration, 2 to 4 row labels, 5 price, 6 to 8 row values. A row's
     * label and its value pass the same container view, for example 2 and 6 both use
     * localNetworkView.
     */
    private void setViews() {
        // Picasso loads the icon asynchronously, so the image can appear after the text.
        Picasso.get().load(model.getIconUrl()).into(imageView);
        AppUtils.setTextOrHide(durationTextView, model.getTitle1());
        AppUtils.setTextOrHide(localNetworkTextView, model.getTitle2(), localNetworkView);
        AppUtils.setTextOrHide(internetTextView, model.getTitle3(), internetView);
        AppUtils.setTextOrHide(smsTextView, model.getTitle4(), smsView);
        AppUtils.setTextOrHide(priceTextView, model.getTitle5());
        AppUtils.setTextOrHide(localNetworkValueTextView, model.getTitle6(), localNetworkView);
        AppUtils.setTextOrHide(internetValueTextView, model.getTitle7(), internetView);
        AppUtils.setTextOrHide(smsValueTextView, model.getTitle8(), smsView);
    }

    @Override
    public void onPreRequest() {
    }

    @Override
    public void onPreResponse() {

    }

    @Override
    public void onSuccessBuyWithCard() {
        // Card purchase outcome is sent as BucketMetiBuyWithCardClickEvent, separate from the
        // balance event.
        EventBus.getDefault().post(new BucketMetiBuyWithCardClickEvent(true));
    }

    @Override
    public void onError(String errorMessage) {
        showToast("error");

    }


    @Override
    public void onSuccess(Object object) {
        // The result object is ignored; only the balance event is posted.
        EventBus.getDefault().post(new BucketMetiBuyWithBalanceClickEvent(true));
    }


    @OnClick(R.id.buyWithBalanceButton)
    public void onPrimaryClick() {
        // The balance button is also kept as a ButtonWithLoader field, while the card button is
        // bound only for its click.
        presenter.buyWithBalanceClick();
    }

    @OnClick(R.id.buyWithCardButton)
    public void onSecondaryClick() {
        presenter.buyWithCardClick();
    }

    @Override
    public IScreen getTrackingScreen() {
        // Reports this popup under its own analytics screen rather than the base class default.
        return Screen.BUY_BUCKET_METI_FROM_BALANCE_OR_FROM_CARD;
    }
}
