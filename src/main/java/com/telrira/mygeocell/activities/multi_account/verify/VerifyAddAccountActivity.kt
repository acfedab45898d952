/*
 * Screen where the user types a six-digit SMS code to confirm the phone number passed in by
 * intent. Keystrokes go into one hidden edit text, and each change copies its characters into a
 * row of SmsBlock digit boxes. The confirm button is enabled only at exactly six characters.
 * Confirm and resend taps are handed to VerifyAddAccountPresenter, which calls back through
 * VerifyAddAccountView to toggle loaders, show error dialogs or finish with RESULT_OK. The number
 * and identifier must arrive as intent extras, as createIntent builds them, and the presenter is
 * detached in onDestroy.
 */
package com.telrira.mygeocell.activities.multi_account.verify

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.telrira.mygeocell.R
import com.telrira.mygeocell.activities.BaseActivity
import com.telrira.mygeocell.dialogs.SingleChoiceDialogFragment
import com.telrira.mygeocell.utils.AppUtils
import com.telrira.mygeocell.utils.Settings
import com.telrira.mygeocell.view.ButtonWithLoader
import com.telrira.mygeocell.view.TextWithLoader
import com.telrira.mygeocell.view.text.CEditText
import com.telrira.mygeocell.view.text.CTextBasic

class VerifyAddAccountActivity : BaseActivity(), VerifyAddAccountView {
    private lateinit var descriptionTextView: TextView
    private lateinit var toolbar: Toolbar
    private lateinit var titleTextView: TextView
    private lateinit var subTitleTextView: TextView
    private lateinit var hiddenEditText: CEditText
    private lateinit var actionButton: ButtonWithLoader
    private lateinit var errorText: CTextBasic
    private lateinit var resendSmsCode: TextWithLoader
    /**
     * One entry per child of sms_block_group, in layout order; changeBlocksState indexes up to 5,
     * so the group needs at least six children.
     */
    private lateinit var smsBlocks: ArrayList<SmsBlock>
    private lateinit var presenter: VerifyAddAccountPresenter

    override fun getContentView(): Int {
        return R.layout.activity_verify_add_account
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        // Both extras are required here; the !! throws if the activity was started without them.
        presenter = VerifyAddAccountPresenter(this, this, intent.getStringExtra(NUMBER)!!, intent.getStringExtra(IDENTIFIER)!!)
        initToolbar()
    }

    private fun initViews(){
        toolbar = findViewById(R.id.toolbar)
        titleTextView = findViewById(R.id.title)
        subTitleTextView = findViewById(R.id.sub_title)
        descriptionTextView = findViewById(R.id.description_text_view)
        hiddenEditText = findViewById(R.id.hidden_edit_text)
        actionButton = findViewById(R.id.confirm_button)
        errorText = findViewById(R.id.error_text)
        resendSmsCode = findViewById(R.id.resend_sms_code)
        // Starts disabled; only the text watcher enables it, once six characters are entered.
        enableButton(false)
        initSmsBlocks()
        setListeners()
        setHiddenEditTextsOptions()
        resendSmsCode.setOnClickListener { presenter.onResendClick() }
        // Sends whatever the hidden field holds, which is the full code because the button is
        // enabled only at length six.
        actionButton.setOnClickListener { presenter.verifySms(hiddenEditText.text.toString()) }
    }

    private fun initSmsBlocks() {
        val consGroup = findViewById<View>(R.id.sms_block_group) as ViewGroup
        smsBlocks = ArrayList()
        val childCount = consGroup.childCount
        for (i in 0 until childCount) {
            val nextChild = consGroup.getChildAt(i)
            smsBlocks.add(SmsBlock(nextChild))
        }
        // Tapping anywhere on the digit row refocuses the hidden field, because the boxes
        // themselves take no input.
        consGroup.setOnClickListener {
            requestFocus()
        }
    }

    private fun initToolbar() {
        val balance = myGeocellApp.balanceText ?: "N/A"
        val number = AppUtils.getFormattedNumber(Settings.getInstance().numberFormat,
                Settings.getInstance().userInformation.userNumber)
        initTwoTitledToolbar(toolbar, number, balance, titleTextView, subTitleTextView)
        // Masks indices 1 through 5 of the number with six asterisks, so 555123456 becomes
        // 5******456; a number shorter than six characters makes replaceRange throw.
        descriptionTextView.text = getString(R.string.verify_add_account_description_text, intent.getStringExtra(NUMBER)!!.replaceRange(IntRange(1, 5), "******"))
    }

    /**
     * Start and stop toggle the same button, so the loader stays in step only if every start is
     * followed by exactly one stop, as each presenter callback does.
     */
    override fun startLoader() {
        actionButton.toggleButtonState()
    }

    override fun stopLoader() {
        actionButton.toggleButtonState()
    }

    override fun startLoaderOnResend() {
        resendSmsCode.toggleButtonState()
    }

    override fun stopLoaderOnResend() {
        resendSmsCode.toggleButtonState()
    }

    override fun onErrorDialog(message: String?) {
        // The empty callback means dismissing the dialog leaves the user on this screen to retry.
        SingleChoiceDialogFragment.createInstance(message, false) {
        }.show(supportFragmentManager)
    }

    override fun onSuccess() {
        // Tells the launching screen that verification succeeded.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun setListeners() {
        // Returns true for search, done or an Enter key-down, so the action counts as handled; &&
        // binds before ||, so both key checks apply together.
        hiddenEditText.setOnEditorActionListener { _, actionId, event ->
            actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || event?.action == KeyEvent.ACTION_DOWN
                    && event?.keyCode == KeyEvent.KEYCODE_ENTER
        }
        hiddenEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // Text longer than six characters is ignored, leaving the boxes and button
                // unchanged. Example: typing 1234 fills boxes 0-3, blanks boxes 4-5 and keeps the
                // button disabled.
                if (hiddenEditText.text != null && hiddenEditText.text!!.length <= 6) {
                    val code = hiddenEditText.text.toString()
                    changeBlocksState(code)
                    if (code.length == 6) {
                        enableButton(true)
                    } else {
                        enableButton(false)
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    private fun enableButton(isEnable: Boolean) {
        actionButton.setBackgroundState(isEnable)
        actionButton.isEnabled = isEnable
    }

    private fun setHiddenEditTextsOptions() {
        hiddenEditText.setPermanentKeyboard(true)
        setListeners()
    }

    // moves focus to the hidden input and shows the keyboard
    private fun requestFocus() {
        hiddenEditText.clearFocus()
        hiddenEditText.requestFocus()
        showKeyboard()
    }

    override fun onPause() {
        // Turns off the permanent-keyboard option set in setHiddenEditTextsOptions, then hides the
        // soft keyboard while the activity leaves the foreground.
        hideKeyboard()
        super.onPause()
    }

    private fun hideKeyboard() {
        hiddenEditText.setPermanentKeyboard(false)
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(hiddenEditText.windowToken, 0)
    }

    private fun showKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Forces the keyboard open, then also requests it for the hidden field.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        imm.showSoftInput(hiddenEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Puts the i-th character in box i and blanks boxes from code.length through 5, so deleting
     * characters clears the trailing boxes.
     */
    private fun changeBlocksState(code: String) {
        for (i in code.indices) {
            smsBlocks[i].setCipher(code[i].toString())
        }
        for (i in code.length..5) {
            smsBlocks[i].setCipher("")
        }
    }

    protected override fun onDestroy() {
        // Clears the presenter's view reference, so network callbacks that finish after
        // destruction touch no views.
        presenter.detachListener()
        super.onDestroy()
    }

    /**
     * Wraps one digit box and finds its text and border views by tags held in string resources.
     */
    private inner class SmsBlock(view: View) {
        var cipherTextView: TextView
        var bottomBorderView: View

        init {
            cipherTextView = view.findViewWithTag(resources.getString(R.string.cipher_tag))
            bottomBorderView = view.findViewWithTag(resources.getString(R.string.bottom_border_tag))
        }

        fun setCipher(cipher: String) {
            cipherTextView.text = cipher
        }

        fun setErrorState(error: Boolean) {
            // Switches the bottom border between the error and gray colour resources.
            bottomBorderView.setBackgroundColor(ContextCompat.getColor(this@VerifyAddAccountActivity, if (error) R.color.bottom_border_error else R.color.bottom_border_gray))
        }

    }

    companion object {
        private const val IDENTIFIER = "identifier"
        private const val NUMBER = "number"

        /**
         * Builds the two extras that onCreate reads with !!.
         */
        fun createIntent(context: Context?, identifier: String, number: String): Intent {
            val intent = Intent(context, VerifyAddAccountActivity::class.java)
            intent.putExtra(IDENTIFIER, identifier)
            intent.putExtra(NUMBER, number)
            return intent
        }
    }
}
