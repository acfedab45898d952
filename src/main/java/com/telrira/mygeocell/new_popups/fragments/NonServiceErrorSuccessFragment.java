/*
 * Shows the result popup for a non-service action, styled as success or error according to an
 * ErrorSuccessModel. createInstance puts the model in the fragment arguments. onCreateView binds
 * the views, reads the model back and lets initView set the image, text and button label for its
 * state. Pressing the main button posts a MainMenuButtonClickedEvent on the default EventBus in
 * both states, so navigation is left to a subscriber. For analytics the screen reports itself as
 * BUY_RESULT.
 */
package com.telrira.mygeocell.new_popups.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.analytics.IScreen;
import com.telrira.mygeocell.analytics.Screen;
import com.telrira.mygeocell.events.OnServerErrorEvent;
import com.telrira.mygeocell.new_popups.events.MainMenuButtonClickedEvent;
import com.telrira.mygeocell.new_popups.fragments.base.BasePopupFragment;
import com.telrira.mygeocell.new_popups.models.ErrorSuccessModel;

import org.greenrobot.eventbus.EventBus;

public class NonServiceErrorSuccessFragment extends BasePopupFragment {
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.descriptionTextView)
    TextView descriptionTextView;
    @BindView(R.id.mainButton)
    Button mainButton;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    ErrorSuccessModel model;

    @Override
    public void setFragmentTag() {
        // Sets the inherited fragmentTag to a fixed string matching this class's name.
        fragmentTag = "NonServiceErrorSuccessFragment";
    }

    public static NonServiceErrorSuccessFragment createInstance(ErrorSuccessModel model) {
        NonServiceErrorSuccessFragment fragment = new NonServiceErrorSuccessFragment();
        Bundle args = new Bundle();
        // The key must match the getSerializable call in onCreateView.
        args.putSerializable("error_success_model", model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.popup_non_service_error_success, container, false);
        try {
            ButterKnife.bind(this, inflate);
            // If the arguments are missing or hold another type, the exception skips initView and
            // is caught below. An OnServerErrorEvent is posted and model stays unset.
            model = (ErrorSuccessModel) getArguments().getSerializable("error_success_model");

            initView();
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new OnServerErrorEvent(getContext().getString(R.string.error_occurred)));
        }
        return inflate;
    }

    private void initView() {
        // Only SUCCESS replaces the image with ic_success; ERROR keeps whatever image the layout
        // declares. The button reads main_page on success and end on error, and the description
        // comes from the model in both cases.
        switch (model.getState()) {
            case SUCCESS:
                imageView.setImageResource(R.drawable.ic_success);
                descriptionTextView.setText(model.getDescription());
                mainButton.setText(R.string.main_page);
                break;
            case ERROR:
                descriptionTextView.setText(model.getDescription());
                mainButton.setText(R.string.end);
                break;
        }
    }

    @OnClick(R.id.mainButton)
    public void mainButtonClick() {
        // Both states post the same MainMenuButtonClickedEvent; any state not listed posts
        // nothing.
        switch (model.getState()) {
            case ERROR:
                EventBus.getDefault().post(new MainMenuButtonClickedEvent());
                break;
            case SUCCESS:
                EventBus.getDefault().post(new MainMenuButtonClickedEvent());
                break;
        }
    }

    @Override
    public IScreen getTrackingScreen() {
        // Analytics screen reported for this popup.
        return Screen.BUY_RESULT;
    }
}
