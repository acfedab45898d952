/*
 * Shows a dialog whose title and warning text come from its arguments, and reports which of three
 * buttons was pressed back to a target fragment. The static show method is the entry point: it
 * stores both strings in the argument bundle, records the calling fragment and request code as the
 * target, and shows the dialog. onCreateView then binds the views and copies the two strings into
 * them. A click on any of the three buttons goes through onSubmitClicked to onSubmit, which closes
 * the dialog and calls the target's onActivityResult with the matching SUBMIT_ code.
 */
package com.telrira.mygeocell.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrira.mygeocell.R;

public class TurnOnInternetPackageDialogFragment extends BaseDialogFragment {
    @BindView(R.id.buy_internet_pack_dialog_fr_title)
    protected TextView titleTV;
    @BindView(R.id.buy_internet_pack_dialog_fr_warning)
    protected TextView warningTV;

    /**
     * Argument keys that show writes and onCreateView reads back.
     */
    public static final String BUNDLE_TITLE = "buy_internet_pack_title";
    public static final String BUNDLE_WARNING = "buy_internet_pack_warning";
    /**
     * Key for the int extra on the result Intent; its value is one of the three SUBMIT_ codes
     * below.
     */
    public static final String DIALOG_SUBMIT = "dialog_submit";
    public static final int SUBMIT_TURN_ON = 0;
    public static final int SUBMIT_FIND_FRIENDS = 1;
    public static final int SUBMIT_DISMISS = 2;

    public TurnOnInternetPackageDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.turn_on_internet_pacakge_dialog_fr_layout, container, false);
        ButterKnife.bind(this,fragmentView);

        // Only show sets arguments, so a fragment created any other way has null arguments here.
        String title = getArguments().getString(BUNDLE_TITLE);
        String warning = getArguments().getString(BUNDLE_WARNING);

        titleTV.setText(title);
        warningTV.setText(warning);


        return fragmentView;
    }

    @OnClick({R.id.buy_internet_pack_dialog_fr_sumbit_turn_on, R.id.buy_internet_pack_dialog_fr_sumbit_find_friends,
            R.id.buy_internet_pack_dialog_fr_sumbit_dismiss})
    protected void onSubmitClicked(View view){
        switch (view.getId()){
            case R.id.buy_internet_pack_dialog_fr_sumbit_turn_on:
                onSubmit(SUBMIT_TURN_ON);
                break;
            case R.id.buy_internet_pack_dialog_fr_sumbit_find_friends:
                onSubmit(SUBMIT_FIND_FRIENDS);
                break;
            case R.id.buy_internet_pack_dialog_fr_sumbit_dismiss:
                onSubmit(SUBMIT_DISMISS);
                break;
        }
    }

    private void onSubmit(int submitType){
        // Every button, the dismiss one included, reports RESULT_OK, so the target must tell the
        // choices apart by the DIALOG_SUBMIT extra and not by the result code.
        dismiss();
        Intent intent = new Intent();
        intent.putExtra(DIALOG_SUBMIT, submitType);
        // The target fragment is set only in show; without it getTargetFragment() returns null.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
    }

    /**
     * For example, show(fm, this, 5, title, warning) later delivers onActivityResult(5, RESULT_OK,
     * intent) to this fragment, with DIALOG_SUBMIT set to 1 if the find-friends button was
     * pressed.
     */
    public static void show(FragmentManager fm, Fragment fragment, int requestCode, String title, String warning){
        TurnOnInternetPackageDialogFragment fr = new TurnOnInternetPackageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_TITLE,title);
        bundle.putString(BUNDLE_WARNING, warning);
        fr.setArguments(bundle);
        fr.setTargetFragment(fragment,requestCode);
        fr.show(fm, "TurnOnInternetPackageDialogFragment");
    }
}
