/*
 * Reuses the single-choice dialog as an app update prompt. createInstance stores a DialogInfo in
 * the arguments under "dialog_state" and attaches the listener. initDialog then replaces the text,
 * button label and image with fixed update resources, and the button forwards to the listener's
 * onCancelClicked.
 */
package com.telrira.mygeocell.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.dialogs.SingleChoiceDialogFragment;

public class UpdateDialogFragment extends SingleChoiceDialogFragment {

    public static UpdateDialogFragment createInstance(String text, boolean isSuccess, DialogActionFinishedListener listener) {
        UpdateDialogFragment updateDialogFragment = new UpdateDialogFragment();

        Bundle args = new Bundle();
        DialogInfo dialogInfo = new DialogInfo(text, isSuccess, R.string.single_choise_dialog_internet_package_error_submit_text);
        args.putSerializable("dialog_state", dialogInfo);

        updateDialogFragment.setArguments(args);
        updateDialogFragment.setListener(listener);
        return updateDialogFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View onCreateView = super.onCreateView(inflater, container, savedInstanceState);

        // getDialog is called only after super.onCreateView, and from then on taps outside the
        // dialog no longer dismiss it.
        getDialog().setCanceledOnTouchOutside(false);

        return onCreateView;
    }

    @Override
    protected void initDialog(DialogInfo dialogInfo) {
        // The DialogInfo passed in is ignored; the text, label and image come from fixed
        // resources.
        infoText.setText(R.string.update_version);
        submitText.setText(R.string.update);
        image.setImageResource(R.drawable.google_play_badge);
    }

    @Override
    @OnClick(R.id.buy_roaming_l_submit_close)
    public void onSubmit() {
        // Nothing happens when no listener was set, and the dialog is not dismissed here.
        if (dialogActionFinishedListener != null) {
            dialogActionFinishedListener.onCancelClicked();
        }
    }
}
