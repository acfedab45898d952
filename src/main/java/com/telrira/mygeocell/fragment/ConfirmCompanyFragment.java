/*
 * Screen asking the user for a company identification number, with confirm, don't-remind and skip
 * buttons. Button clicks go to a ConfirmCompanyPresenter created in onCreateView, which reports
 * back through the ConfirmCompanyView callbacks. A successful confirmation or a successful
 * don't-remind request finishes the host activity, and failures show an error popup.
 */
package com.telrira.mygeocell.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.model.BaseSuccessModel;
import com.telrira.mygeocell.presenters.ConfirmCompanyPresenter;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.view.ButtonWithLoader;
import com.telrira.mygeocell.view.CBorderedTextInputLayout;
import com.telrira.mygeocell.views.ConfirmCompanyView;

public class ConfirmCompanyFragment extends BaseFragment implements ConfirmCompanyView {

    @BindView(R.id.confirmButton)
    ButtonWithLoader confirmButton;

    @BindView(R.id.identification_number_input_layout)
    CBorderedTextInputLayout codeInputLayout;

    @BindView(R.id.identification_number_edit_text)
    EditText codeEditText;

    /**
     * Null until onCreateView runs; the click handlers check it, so a click before then is
     * ignored.
     */
    private ConfirmCompanyPresenter presenter;

    public static ConfirmCompanyFragment createInstance() {
        return new ConfirmCompanyFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirm_company, container, false);
        ButterKnife.bind(this, view);
        // The presenter holds this fragment as its view, so its callbacks arrive in the methods
        // below.
        presenter = new ConfirmCompanyPresenter(getContext(), this);
        return view;
    }

    @OnClick(R.id.confirmButton)
    public void setConfirmButtonClicked() {
        if (presenter != null) {
            AppUtils.hideKeyboard(getContext());
            // Sends the typed text as it is, an empty string included; no checking happens here.
            presenter.confirmCompany(codeEditText.getText().toString());
        }
    }

    @OnClick(R.id.dontRemindButton)
    public void dontRemindButtonClicked() {
        if (presenter != null) {
            AppUtils.hideKeyboard(getContext());
            presenter.doNotDisturb();
        }
    }

    @OnClick(R.id.skipButton)
    public void skipButtonClicked() {
        // Closes the host activity without sending any request.
        getActivity().finish();
    }

    @Override
    public void onError(String message) {
        showErrorPopup(message);
    }

    @Override
    public void onPreRequest() {
        // Together with onPreResponse this toggles the loader on before the request and off when
        // the response arrives; the calls must come in pairs, or the button ends up in the wrong
        // state.
        confirmButton.toggleButtonState();
    }

    @Override
    public void onPreResponse() {
        confirmButton.toggleButtonState();
    }

    @Override
    public void onSuccess(BaseSuccessModel model) {
        // A response that arrives but reports failure is shown as a wrong company id, apart from
        // onError.
        if (model.isSuccess()) {
            getActivity().finish();
        } else
            showErrorPopup(getString(R.string.wrong_company_id));
    }

    @Override
    public void onPreRequestDoNotDisturb() {

    }

    @Override
    public void onPreResponseDoNotDisturb() {

    }

    @Override
    public void onSuccessDoNotDisturb(BaseSuccessModel model) {
        if (model.isSuccess()) {
            getActivity().finish();
        } else
            showErrorPopup();
    }

    @Override
    public void setFragmentTag() {

    }
}
