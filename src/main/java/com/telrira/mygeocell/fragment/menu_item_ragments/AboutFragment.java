/*
 * Builds the about screen. onCreateView inflates the layout, lets ButterKnife fill the bound
 * fields, inserts one row per listed feature into linearLayout and underlines the privacy-policy
 * label. Tapping that label opens the privacy-policy address from resources in whichever app
 * handles ACTION_VIEW. The fragment tag and analytics screen come from the BaseFragment overrides.
 */
package com.telrira.mygeocell.fragment.menu_item_ragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.analytics.IScreen;
import com.telrira.mygeocell.analytics.Screen;
import com.telrira.mygeocell.fragment.BaseFragment;

public class AboutFragment extends BaseFragment {

    @BindView(R.id.linear)
    LinearLayout linearLayout;
    @BindView(R.id.privacy_policy)
    TextView privacyPolicy;

    public AboutFragment() {
    }

    public static AboutFragment createInstance() {
        return new AboutFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        // Binding must run before addViewsToLinear and the span step, because both read fields
        // that stay null until ButterKnife sets them.
        ButterKnife.bind(this, view);
        addViewsToLinear();
        SpannableString spannableString = new SpannableString(privacyPolicy.getText());
        // The span runs from index 0 to the full length, so the whole label is underlined.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        privacyPolicy.setText(spannableString);
        return view;
    }

    private void addViewsToLinear() {
        // Rows appear in the order of these calls, since each insert lands just before the
        // container's last child.
        addViewToLinear(getString(R.string.check_balance));
        addViewToLinear(getString(R.string.fill_balance));
        addViewToLinear(getString(R.string.call_with_roaming));
        addViewToLinear(getString(R.string.buy_internet_and_sms_packeges));
        addViewToLinear(getString(R.string.ganvadeba));
        addViewToLinear(getString(R.string.turn_on_and_off_tarrifs));
        addViewToLinear(getString(R.string.check_current_companies));
        addViewToLinear(getString(R.string.find_neares_office));
        addViewToLinear(getString(R.string.call_geocell_service_free));
    }

    private void addViewToLinear(String text) {
        // Passing the container with attachToRoot false gives the row the container's layout
        // params but leaves the insert position to addView below.
        LinearLayout view = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.list_item_about, linearLayout, false);
        TextView textView = view.findViewById(R.id.textView);
        textView.setText(text);
        // Inserting at childCount - 1 keeps the container's last child at the end. With one child
        // present, the first row goes to index 0 and the next to index 1. With an empty container
        // the index would be -1, which ViewGroup treats as append.
        linearLayout.addView(view, linearLayout.getChildCount() - 1);
    }

    @Override
    public void setFragmentTag() {
        fragmentTag = AboutFragment.class.getName();
    }

    @Override
    public IScreen getTrackingScreen() {
        return Screen.ABOUT;
    }

    @OnClick(R.id.privacy_policy)
    public void privacyPolicyClicked() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))));
    }
}
