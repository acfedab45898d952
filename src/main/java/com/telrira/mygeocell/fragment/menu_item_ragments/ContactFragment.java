/*
 * Shows the contact screen with three actions: call, open the Freshchat conversations screen, and
 * open a website. onCreateView binds the views and sets coverImage's height from its measured
 * width once layout has run. The number dialled depends on whether the app reports the user as
 * authorized.
 */
package com.telrira.mygeocell.fragment.menu_item_ragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.freshchat.consumer.sdk.Freshchat;
import com.telrira.mygeocell.R;
import com.telrira.mygeocell.analytics.IScreen;
import com.telrira.mygeocell.analytics.Screen;
import com.telrira.mygeocell.fragment.BaseFragment;
import com.telrira.mygeocell.utils.AppUtils;

public class ContactFragment extends BaseFragment {

    /**
     * Height-to-width factor for coverImage. For a measured width of 1000 px the product is
     * 342.857, and the int cast truncates it to 342.
     */
    private static final double RATIO = 0.3428571429;

    @BindView(R.id.coverImage) ImageView coverImage;
    @BindView(R.id.titleTextView) TextView titleTextView;
    @BindView(R.id.statusButton) Button statusButton;
    @BindView(R.id.chatContainer) View chatContainer;


    @Override
    public void setFragmentTag() {
        fragmentTag = ContactFragment.class.getName();
    }

    public static ContactFragment createInstance() {
        return new ContactFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact, container, false);
        ButterKnife.bind(this, view);

        //setting coverImage height from its measured width
        coverImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, because setLayoutParams starts
                // another layout pass that would otherwise call it again.
                coverImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) coverImage.getLayoutParams();
                params.height = (int) ((coverImage.getMeasuredWidth() * RATIO));
                coverImage.setLayoutParams(params);
            }
        });


        return view;
    }

    @OnClick(R.id.callContainer)
    public void callClicked() {
        // Authorized users dial the first number and everyone else dials the second.
        String number = getApp().isUserAuthorized() ? "100000" : "+995320000000";
        AppUtils.call(getActivity(), number);
    }

    /**
     * Both the status button and the chat container open the same conversations screen.
     */
    @OnClick({R.id.statusButton, R.id.chatContainer})
    public void statusButtonClicked() {
        Freshchat.showConversations(requireContext());
    }

    @OnClick(R.id.messageContainer)
    public void messageClicked() {
        openSilknetWebsite();
    }

    @Override
    public IScreen getTrackingScreen() {
        return Screen.HELP;
    }

    private void openSilknetWebsite() {
        AppUtils.website(getContext(), "https://provider.example/");
    }

}
