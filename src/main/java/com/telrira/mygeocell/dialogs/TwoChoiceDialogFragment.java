/*
 * A reusable yes/no dialog that shows a title, two button labels and an optional icon, and reports
 * the pressed button to an OnDialogOptionSelectedListener. A createInstance overload packs the
 * strings, and optionally the cancelable flag and an icon resource, into the arguments and
 * attaches the listener. show then adds the fragment. onCreateView binds the views and applies the
 * arguments, using defaults for any key an overload did not set. A click calls the matching
 * listener method and then dismisses the dialog. The unbinder kept from onCreateView is released
 * in onDestroyView.
 */
package com.telrira.mygeocell.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.utils.OnDialogOptionSelectedListener;

public class TwoChoiceDialogFragment extends BaseDialogFragment {
    public static final String BUNDLE_TITLE_NAME = "title_text_name";
    public static final String BUNDLE_POSITIVE_BUTTON = "positive_button";
    public static final String BUNDLE_NEGATIVE_BUTTON = "negative_button";
    /**
     * When this key is missing, as with the first overload, onCreateView treats the dialog as
     * cancelable.
     */
    public static final String BUNDLE_CANCELABLE = "cancelable";
    /**
     * When this key is missing, onCreateView reads -1 and skips the icon.
     */
    public static final String BUNDLE_ICON = "icon";
    public static final String BUNDLE_LISTENER = "listener";

    @BindView(R.id.buy_roaming_l_title)
    protected TextView titleTV;
    @BindView(R.id.buy_roaming_l_submit_close)
    protected TextView negativeTextView;
    @BindView(R.id.positiveOptionTextView)
    protected TextView positiveTextView;
    @BindView(R.id.iconImageView)
    protected ImageView iconImageView;

    /**
     * The listener is kept in a field and not in the arguments, so it must be attached through
     * createInstance or setListener before show.
     */
    private OnDialogOptionSelectedListener listener;
    public static final String RESULT_DATA_ID = "is_being_bought";
    protected Unbinder unbinder;

    public TwoChoiceDialogFragment() {
    }

    /**
     * The three overloads differ only in which keys they write, and a key left out falls back to
     * its default in onCreateView.
     */
    public static TwoChoiceDialogFragment createInstance(String titleText, String positiveString, String negativeString,
                                                         OnDialogOptionSelectedListener listener) {
        TwoChoiceDialogFragment fragment = new TwoChoiceDialogFragment();
        Bundle args = new Bundle();
        args.putString(TwoChoiceDialogFragment.BUNDLE_TITLE_NAME, titleText);
        args.putString(TwoChoiceDialogFragment.BUNDLE_POSITIVE_BUTTON, positiveString);
        args.putString(TwoChoiceDialogFragment.BUNDLE_NEGATIVE_BUTTON, negativeString);

        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }

    public static TwoChoiceDialogFragment createInstance(String titleText, String positiveString, String negativeString,
                                                         OnDialogOptionSelectedListener listener, boolean cancelable) {
        TwoChoiceDialogFragment fragment = new TwoChoiceDialogFragment();
        Bundle args = new Bundle();
        args.putString(TwoChoiceDialogFragment.BUNDLE_TITLE_NAME, titleText);
        args.putString(TwoChoiceDialogFragment.BUNDLE_POSITIVE_BUTTON, positiveString);
        args.putString(TwoChoiceDialogFragment.BUNDLE_NEGATIVE_BUTTON, negativeString);
        args.putBoolean(TwoChoiceDialogFragment.BUNDLE_CANCELABLE, cancelable);

        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }

    public static TwoChoiceDialogFragment createInstance(String titleText, String positiveString, String negativeString,
                                                         OnDialogOptionSelectedListener listener, boolean cancelable,
                                                         @DrawableRes int icon) {
        TwoChoiceDialogFragment fragment = new TwoChoiceDialogFragment();
        Bundle args = new Bundle();
        args.putString(TwoChoiceDialogFragment.BUNDLE_TITLE_NAME, titleText);
        args.putString(TwoChoiceDialogFragment.BUNDLE_POSITIVE_BUTTON, positiveString);
        args.putString(TwoChoiceDialogFragment.BUNDLE_NEGATIVE_BUTTON, negativeString);
        args.putBoolean(TwoChoiceDialogFragment.BUNDLE_CANCELABLE, cancelable);
        args.putInt(TwoChoiceDialogFragment.BUNDLE_ICON, icon);

        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.buy_roaming_package_dialog_fr_layout, container, false);
        // The unbinder is kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, fragmentView);
        String titleText = getArguments().getString(BUNDLE_TITLE_NAME);
        String positiveString = getArguments().getString(BUNDLE_POSITIVE_BUTTON);
        String negativeString = getArguments().getString(BUNDLE_NEGATIVE_BUTTON);
        // -1 means no icon was given. For example, the four-argument overload writes no icon,
        // getInt returns -1, and the image view is left as the layout defines it.
        int icon = getArguments().getInt(BUNDLE_ICON, -1);

        if (icon != -1) {
            setIconResource(icon);
        }

        titleTV.setText(titleText);
        setCancelable(getArguments().getBoolean(BUNDLE_CANCELABLE, true));
        positiveTextView.setText(positiveString);
        negativeTextView.setText(negativeString);

        return fragmentView;
    }

    /**
     * iconImageView is bound only after onCreateView, so calling this earlier hits a null field.
     */
    public void setIconResource(@DrawableRes int icon) {
        iconImageView.setVisibility(View.VISIBLE);
        iconImageView.setImageResource(icon);
    }

    public void setListener(OnDialogOptionSelectedListener listener) {
        this.listener = listener;
    }

    public void show(FragmentManager fm) {
        // The tag uses the class literal, so the subclass is added under this same tag.
        String dialogTag = TwoChoiceDialogFragment.class.getSimpleName();
        // commitAllowingStateLoss lets the dialog be added even after the host saved its state, at
        // the cost that this addition may be lost when that state is restored.
        fm.beginTransaction().add(this, dialogTag).commitAllowingStateLoss();
    }

    @OnClick({R.id.buy_roaming_l_submit_close, R.id.positiveOptionTextView})
    protected void onSubmitClicked(View view) {
        int id = view.getId();
        // Without a listener, for example after the fragment is recreated, either button only
        // dismisses the dialog.
        if (listener != null && id == R.id.buy_roaming_l_submit_close) {
            listener.onNegativeClick();
        } else if (listener != null && id == R.id.positiveOptionTextView) {
            listener.onPositiveClick();
        }

        // The dialog is dismissed after the listener call in every case, including clicks on an
        // unknown view id.
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released after super.onDestroyView, so the bound views are cleared once the view
        // hierarchy is torn down.
        unbinder.unbind();
    }
}
