/*
 * Shows a result screen with an icon, a message and one button, styled for either success or
 * failure, and closes the hosting activity when the button is pressed. createInstance packs the
 * two inputs into the fragment arguments. onCreateView binds the views, reads the inputs back and
 * applies them through setViews.
 */
package com.telrira.mygeocell.fragment.direct_debit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.fragment.BaseFragment;

public class ErrorSuccessWithNoNetworkFragment extends BaseFragment {

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.descriptionTextView)
    TextView descriptionTextView;
    @BindView(R.id.mainButton)
    Button mainButton;

    private boolean success;
    private String description;


    @Override
    public void setFragmentTag() {
        fragmentTag = "ErrorSuccessWithNoNetworkFragment";
    }

    /**
     * The values travel in the arguments bundle rather than in fields, so they are still there
     * when the framework recreates the fragment through its no-argument constructor.
     */
    public static ErrorSuccessWithNoNetworkFragment createInstance(boolean success, String description) {
        ErrorSuccessWithNoNetworkFragment fragment = new ErrorSuccessWithNoNetworkFragment();
        Bundle args = new Bundle();
        args.putBoolean("success", success);
        args.putString("description", description);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error_success_with_no_network, container, false);
        // Binding must come before setViews, because setViews writes to all three bound views.
        ButterKnife.bind(this, view);
        success = getArguments().getBoolean("success");
        description = getArguments().getString("description");
        setViews(success, description);
        return view;
    }

    /**
     * The success flag picks both the button label and the icon. The description is shown as given
     * in either case.
     */
    private void setViews(boolean success, String description) {
        if (success) {
            mainButton.setText(R.string.main_page);
            imageView.setImageResource(R.drawable.ic_success);
        } else {
            mainButton.setText(R.string.end);
            imageView.setImageResource(R.drawable.ic_cancel);
        }
        descriptionTextView.setText(description);
    }


    @OnClick(R.id.mainButton)
    public void onMainButtonClick() {
        getActivity().finish();
    }

}
