/*
 * Screen where the user enters a phone number to add as another account. It wires the views and
 * forwards the button tap to AddAccountPresenter. It implements AddAccountView, so the presenter
 * can drive the loader, error dialogs, the number-picking bottom sheet and the move to
 * VerifyAddAccountActivity. A successful verification result is passed back to this screen's
 * caller and the screen closes. The presenter's view reference is cleared in onDestroy so that
 * late network callbacks no longer reach this activity.
 */
package com.telrira.mygeocell.activities.multi_account.add_account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import com.telrira.mygeocell.R
import com.telrira.mygeocell.activities.BaseActivity
import com.telrira.mygeocell.activities.multi_account.verify.VerifyAddAccountActivity
import com.telrira.mygeocell.dialogs.SingleChoiceDialogFragment
import com.telrira.mygeocell.utils.AppUtils
import com.telrira.mygeocell.utils.Settings
import com.telrira.mygeocell.view.ButtonWithLoader
import com.telrira.mygeocell.view.CBorderedTextInputLayout

class AddAccountActivity : BaseActivity(), AddAccountView {

    companion object {
        fun createIntent(context: Context) = Intent(context, AddAccountActivity::class.java)
    }

    private lateinit var toolbar: Toolbar
    private lateinit var titleTextView: TextView
    private lateinit var subTitleTextView: TextView
    private lateinit var phoneNumberEditText: EditText
    private lateinit var phoneNumberInputLayout: CBorderedTextInputLayout
    private lateinit var button: ButtonWithLoader
    private lateinit var presenter: AddAccountPresenter
    private lateinit var verifyAddAccountActivityResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        // Created after initViews, but the button listener reads presenter only when tapped, so
        // that order still works.
        presenter = AddAccountPresenter(this, this)
        initToolbar()
    }

    private fun initViews() {
        toolbar = findViewById(R.id.toolbar)
        titleTextView = findViewById(R.id.title)
        subTitleTextView = findViewById(R.id.sub_title)
        phoneNumberEditText = findViewById(R.id.phone_number_edit_text)
        phoneNumberInputLayout = findViewById(R.id.input_layout_phone_number)
        button = findViewById(R.id.enter_button)
        // Registered during onCreate, because the Activity Result API requires registration before
        // the activity is started.
        verifyAddAccountActivityResultLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    // Any other result code, such as the user backing out of verification, leaves
                    // this screen open for another attempt.
                    if (it.resultCode == Activity.RESULT_OK) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }

        button.setOnClickListener { presenter.addAccount(phoneNumberEditText.text.toString()) }
    }

    override fun getContentView(): Int = R.layout.activity_add_account

    private fun initToolbar() {
        // The title shows the stored user's formatted number, and the subtitle shows the balance
        // or "N/A" when no balance text is held.
        val balance = this.myGeocellApp.balanceText ?: "N/A"
        val code = AppUtils.getFormattedNumber(
                Settings.getInstance().numberFormat,
                Settings.getInstance().userInformation.userNumber
        )
        initTwoTitledToolbar(toolbar, code, balance, titleTextView, subTitleTextView)
    }

    override fun startLoader() {
        // startLoader and stopLoader flip the same state, so they stay correct only when called in
        // pairs, as the presenter does.
        button.toggleButtonState()
    }

    override fun stopLoader() {
        button.toggleButtonState()
    }

    override fun onErrorDialog(message: String) {
        SingleChoiceDialogFragment.createInstance(message, false) {
        }.show(supportFragmentManager)
    }

    override fun navigateToVerification(mobileNumber: String, identifier: String) {
        verifyAddAccountActivityResultLauncher.launch(
                VerifyAddAccountActivity.createIntent(
                        this,
                        identifier = identifier,
                        number = mobileNumber
                )

        )
    }

    override fun showNumbersList(mobileNumbers: List<String>) {
        AccountNumberListBottomSheetFragment.createInstance(mobileNumbers).apply {
            // The callback is attached after createInstance because it cannot travel through the
            // fragment arguments.
            onNumberChosen = { presenter.onNumberChosen(it) }
            show(supportFragmentManager, AccountNumberListBottomSheetFragment::class.simpleName)
        }
    }

    override fun onDestroy() {
        // Detached before destruction so that callbacks still in flight do not touch this
        // activity's views.
        presenter.detachListener()
        super.onDestroy()
    }
}
