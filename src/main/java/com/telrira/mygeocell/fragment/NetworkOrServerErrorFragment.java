/*
 * Error screen that shows a message passed in through the arguments and offers a retry button. A
 * tap is reported to the ResetNetworkCallback set by attachListener. That callback lives only in a
 * field, so it has to be attached again after the fragment is recreated, and without it a tap does
 * nothing.
 */
package com.telrira.mygeocell.fragment;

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

public class NetworkOrServerErrorFragment extends BaseFragment {
    /**
     * Argument key for the message shown in descriptionTextView.
     */
    private static final String MESSAGE = "message";

    @BindView(R.id.descriptionTextView)
    TextView descriptionTextView;
    @BindView(R.id.imageView)
    ImageView imageView;

    private ResetNetworkCallback listener;

    public static NetworkOrServerErrorFragment createInstance(String message) {
        NetworkOrServerErrorFragment fragment = new NetworkOrServerErrorFragment();
        Bundle args = new Bundle();
        args.putString(MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Holds a single callback, so a second call replaces the first.
     */
    public void attachListener(ResetNetworkCallback listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_network_or_server_error, container, false);
        ButterKnife.bind(this, view);
        // Arguments must come from createInstance. A null message leaves the text view empty.
        descriptionTextView.setText(getArguments().getString(MESSAGE));
        return view;
    }

    @OnClick(R.id.resetButton)
    void resetButtonClicked() {
        if (listener != null) {
            listener.onTryAgainClicked();
        }
    }

    public interface ResetNetworkCallback {
        void onTryAgainClicked();
    }
}
