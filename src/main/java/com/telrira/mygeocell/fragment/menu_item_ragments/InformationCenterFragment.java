/*
 * Help screen with two actions: the call view dials a fixed number, and the message view opens a
 * chat web page through AppUtils. The fragment holds no view fields.
 */
package com.telrira.mygeocell.fragment.menu_item_ragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.analytics.IScreen;
import com.telrira.mygeocell.analytics.Screen;
import com.telrira.mygeocell.fragment.BaseFragment;
import com.telrira.mygeocell.utils.AppUtils;

public class InformationCenterFragment extends BaseFragment {

    @Override
    public void setFragmentTag() {
        fragmentTag = InformationCenterFragment.class.getName();
    }

    public static InformationCenterFragment createInstance() {
        return new InformationCenterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information_center, container, false);
        // Binding is still needed without fields, because it attaches the click listeners that
        // reach callClicked and messageClicked.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.call)
    public void callClicked() {
        AppUtils.call(getActivity(), "100000");
    }

    @OnClick(R.id.message)
    public void messageClicked() {
        AppUtils.website(getContext(),"https://operator.example/chat");

    }

    @Override
    public IScreen getTrackingScreen() {
        return Screen.HELP;
    }
}
