/*
 * Shows a phone number format settings screen with two rows. Each row displays a sample number in
 * one of the two formats, and a check marks the format currently saved in Settings. The sample is
 * the signed-in user's number, or a fixed default number when no user is authorized. Tapping a row
 * restyles both rows and then stores that format.
 */
package com.telrira.mygeocell.activities.settings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.BaseActivity;
import com.telrira.mygeocell.analytics.IScreen;
import com.telrira.mygeocell.analytics.Screen;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.NumberFormat;
import com.telrira.mygeocell.utils.Settings;
import com.telrira.mygeocell.view.text.CTextBasic;

public class ChangeNumberFormatActivity extends BaseActivity {

    /**
     * Sample number shown in both rows when no user is authorized.
     */
    public static final String DEFAULT_PHONE_NUMBER = "593123123";

    @BindView(R.id.number_format_two_two)
    ViewGroup numberFormatTwoTwo;

    @BindView(R.id.number_format_three_three)
    ViewGroup numberFormatThreeThree;

    /**
     * Cached Settings singleton, set in onCreate and read by initView and the click handlers.
     */
    private Settings settings;

    @Override
    protected int getContentView() {
        return R.layout.activity_change_number_format;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Toolbar toolbar = findViewById(R.id.toolbar);
        initToolbarWithTitle(toolbar, getString(R.string.number_format));
        // Must come before initView, which calls settings.getNumberFormat().
        settings = Settings.getInstance();
        initView();
    }

    private void initView(){
        String userNumber;
        if (myGeocellApp.isUserAuthorized()) {
            userNumber = Settings.getInstance().getUserInformation().getUserNumber();
        } else {
            userNumber = DEFAULT_PHONE_NUMBER;
        }

        // The same tagged text view that shows the sample also takes the selection color in
        // setSelectedState.
        CTextBasic phoneNumberForm1 = numberFormatTwoTwo.findViewWithTag(getResources().getString(R.string.phoneNumberTag));
        // Both rows format the same userNumber, one with TWO_TWO and one with THREE_THREE.
        phoneNumberForm1.setText(AppUtils.getFormattedNumber(NumberFormat.TWO_TWO, userNumber));

        CTextBasic phoneNumberForm2 = numberFormatThreeThree.findViewWithTag(getResources().getString(R.string.phoneNumberTag));
        phoneNumberForm2.setText(AppUtils.getFormattedNumber(NumberFormat.THREE_THREE, userNumber));

        // If the saved format is neither TWO_TWO nor THREE_THREE, neither row is restyled and both
        // keep their layout defaults.
        if (settings.getNumberFormat().equals(NumberFormat.TWO_TWO)) {
            setSelectedState(numberFormatTwoTwo, false, true);
            setSelectedState(numberFormatThreeThree, false, false);
        } else if (settings.getNumberFormat().equals(NumberFormat.THREE_THREE)) {
            setSelectedState(numberFormatThreeThree, false, true);
            setSelectedState(numberFormatTwoTwo, false, false);
        }
    }

    /**
     * Each row needs children tagged with the phone number tag and the check tag; a missing one
     * makes findViewWithTag return null and the styling call throw.
     */
    private void setSelectedState(ViewGroup field, boolean animated, boolean isSelected) {
        CTextBasic numberFormat = field.findViewWithTag(getResources().getString(R.string.phoneNumberTag));
        ImageView checkIcon = field.findViewWithTag(getResources().getString(R.string.checkTag));
        numberFormat.setTextColor(ContextCompat.getColor(this, isSelected ? R.color.geocell : R.color.textColorPrimary));
        checkIcon.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick(R.id.number_format_two_two)
    public void onNumberFormat1Clicked() {
        setSelectedState(numberFormatTwoTwo, false, true);
        setSelectedState(numberFormatThreeThree, false, false);
        settings.setNumberFormat(NumberFormat.TWO_TWO);
    }

    @OnClick(R.id.number_format_three_three)
    public void onNumberFormat2Clicked() {
        setSelectedState(numberFormatThreeThree, false, true);
        setSelectedState(numberFormatTwoTwo, false, false);
        settings.setNumberFormat(NumberFormat.THREE_THREE);
    }

    @OnClick(R.id.back_arrow_wrapper_id)
    public void onBackArrowClicked() {
        // Routes the toolbar arrow through onBackPressed so it behaves like the system back key.
        onBackPressed();
    }

    @Override
    public IScreen getTrackingScreen() {
        return Screen.NUMBER_FORMAT;
    }
}
