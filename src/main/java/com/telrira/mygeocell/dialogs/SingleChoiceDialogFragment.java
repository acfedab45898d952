/*
 * Shows a one-button message dialog. A factory packs the text, the success flag and the cancelable
 * flag into the arguments. onCreateView binds the views and fills them from those arguments. The
 * single button dismisses the dialog and then notifies an optional listener. The listener is held
 * only in a field, not in the arguments, so it is not carried over when the system recreates the
 * fragment from its arguments.
 */
package com.telrira.mygeocell.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.utils.DialogActionFinishedListener;
import com.telrira.mygeocell.utils.DialogInfo;

public class SingleChoiceDialogFragment extends BaseDialogFragment {
    /**
     * Argument keys: the dialog state is stored as a serializable DialogInfo, next to a plain
     * boolean for cancelability.
     */
    private static final String BUNDLE_DIALOG_STATE = "dialog_state";
    private static final String BUNDLE_CANCELABLE = "cancelable";

    @BindView(R.id.buy_roaming_l_title)
    protected TextView infoText;
    @BindView(R.id.buy_roaming_l_submit_close)
    protected TextView submitText;
    @BindView(R.id.iconImageView)
    protected ImageView image;

    protected DialogActionFinishedListener dialogActionFinishedListener;
    protected Unbinder unbinder;

    /**
     * Delegates with cancelable set to true, so dialogs made this way can be dismissed by back
     * press or an outside touch.
     */
    public static SingleChoiceDialogFragment createInstance(String text, boolean isSuccess, DialogActionFinishedListener listener) {
        return createInstance(text, isSuccess, listener, true);
    }

    public static SingleChoiceDialogFragment createInstance(String text, boolean isSuccess, DialogActionFinishedListener listener, boolean cancelable) {
        SingleChoiceDialogFragment fragment = new SingleChoiceDialogFragment();
        Bundle args = new Bundle();
        // The submit text is always the same string resource, whatever isSuccess is. The flag goes
        // into DialogInfo, which initDialog later asks for the icon resource.
        args.putSerializable(BUNDLE_DIALOG_STATE, new DialogInfo(text, isSuccess, R.string.single_choise_dialog_internet_package_error_submit_text));
        args.putBoolean(BUNDLE_CANCELABLE, cancelable);
        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.single_choice_dialog_fr_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Defaults to cancelable when the flag is absent from the arguments.
        setCancelable(getArguments().getBoolean(BUNDLE_CANCELABLE, true));
        // Arguments must come from createInstance. A fragment built with only the no-argument
        // constructor has none, and this line then fails.
        initDialog((DialogInfo) getArguments().getSerializable(BUNDLE_DIALOG_STATE));
        return view;
    }

    /**
     * Expects the views to be bound already, so it is called only after ButterKnife.bind in
     * onCreateView.
     */
    protected void initDialog(DialogInfo dialogInfo) {
        infoText.setText(dialogInfo.getInfoText());
        submitText.setText(dialogInfo.getSubmitText());
        image.setImageResource(dialogInfo.getImage());
    }

    public void setListener(DialogActionFinishedListener listener) {
        this.dialogActionFinishedListener = listener;
    }

    /**
     * Adds the dialog tagged with its class name and commits even after the activity state is
     * saved, so it can be shown from late callbacks. The transaction may then be dropped on state
     * restore.
     */
    public void show(FragmentManager fm) {
        fm.beginTransaction().add(this, getClass().getSimpleName()).commitAllowingStateLoss();
    }

    @OnClick(R.id.buy_roaming_l_submit_close)
    public void onSubmit() {
        // Dismisses first, then reports the tap to the listener, if one was set, as
        // onCancelClicked. The only button counts as a cancel.
        dismiss();
        if (dialogActionFinishedListener != null) {
            dialogActionFinishedListener.onCancelClicked();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView, so they are not held past the view's
        // life.
        unbinder.unbind();
    }
}
