/*
 * A fragment that only inflates the fragment_white layout, binds no views, and sets its tag to
 * BaseFragment's class name rather than its own.
 */
package com.telrira.mygeocell.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrira.mygeocell.R;

public class WhiteFragment extends BaseFragment{
    public static WhiteFragment createInstance() {
        return new WhiteFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_white, container, false);
        return view;
    }

    @Override
    public void setFragmentTag() {
        fragmentTag = BaseFragment.class.getName();
    }
}
