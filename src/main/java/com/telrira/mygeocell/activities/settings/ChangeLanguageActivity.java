/*
 * Shows a language settings screen with two selectable rows. It highlights the language saved in
 * Settings and stores a new choice as soon as a row is tapped. The language in force when the
 * activity object is built is kept in a field. The back handling compares that field with the
 * saved language to choose between normal back navigation and backToMenuActivityLoadSetting.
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
import com.telrira.mygeocell.model.Language;
import com.telrira.mygeocell.utils.Settings;
import com.telrira.mygeocell.view.text.CTextBasic;

public class ChangeLanguageActivity extends BaseActivity {

    @BindView(R.id.language_ka)
    ViewGroup languageKA;

    @BindView(R.id.language_en)
    ViewGroup languageEN;

    /**
     * Captured in the constructor, so it holds the language from before any tap on this screen;
     * onBackPressed uses it as the baseline.
     */
    Language language;

    public ChangeLanguageActivity(){
        language = Settings.getInstance().getLanguage();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_change_language;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Toolbar toolbar = findViewById(R.id.toolbar);
        initToolbarWithTitle(toolbar, getString(R.string.language));
        initView();
    }

    private void initView(){
        // Highlights the saved language's row and clears the other; if the saved language is
        // neither KA nor EN, both rows keep their layout defaults.
        if (Settings.getInstance().getLanguage() == Language.KA){
            setSelectedState(languageKA, false, true);
            setSelectedState(languageEN, false, false);
        }else if (Settings.getInstance().getLanguage() == Language.EN){
            setSelectedState(languageEN, false, true);
            setSelectedState(languageKA, false, false);
        }
    }

    /**
     * Each row must contain a child tagged with the language tag string and one tagged with the
     * check tag string; otherwise findViewWithTag returns null and the color or visibility call
     * throws.
     */
    private void setSelectedState(ViewGroup field, boolean animated, boolean isSelected) {
        CTextBasic languageText = field.findViewWithTag(getResources().getString(R.string.languageTag));
        ImageView checkIcon = field.findViewWithTag(getResources().getString(R.string.checkTag));
        languageText.setTextColor(ContextCompat.getColor(this, isSelected ? R.color.geocell : R.color.textColorPrimary));
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift when
        // the selection changes.
        checkIcon.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick(R.id.language_ka)
    public void onLanguageKAClicked(){
        // The choice is stored on tap, not on leaving the screen; tapping the row that is already
        // selected just stores the same value again.
        Settings.getInstance().setLanguage(Language.KA, this);
        setSelectedState(languageKA, false, true);
        setSelectedState(languageEN, false, false);
    }

    @OnClick(R.id.language_en)
    public void onLanguageENClicked(){
        Settings.getInstance().setLanguage(Language.EN, this);
        setSelectedState(languageEN, false, true);
        setSelectedState(languageKA, false, false);
    }

    @OnClick(R.id.back_arrow_wrapper_id)
    public void onBackArrowClicked() {
        onBackPressed();
    }

   @Override
   public void onBackPressed() {
        // Compares string values, so switching to EN and back to KA counts as no change and takes
        // the normal back path.
        if(!language.getStringValue().equals(Settings.getInstance().getLanguage().getStringValue())){
            backToMenuActivityLoadSetting(this);
        }else {
            super.onBackPressed();
        }
   }

    @Override
    public IScreen getTrackingScreen() {
        return Screen.CHANGE_LANGUAGE;
    }
}
