/*
 * Hosts a bank payment flow in one fragment container. It reads a BankTransactionUrlsModel from
 * its launching intent, shows PaymentFragment, and replaces it with PaymentErrorSuccessFragment
 * once the payment fragment reports an outcome. The two-line toolbar shows a fixed title and the
 * app's balance text. Callers build the launching intent with createIntent. When the result page's
 * button is pressed the activity finishes, returning RESULT_OK only after a success.
 */
package com.telrira.mygeocell.activities.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.telrira.mygeocell.R
import com.telrira.mygeocell.activities.BaseActivity
import com.telrira.mygeocell.new_popups.models.BankTransactionUrlsModel
import com.telrira.mygeocell.utils.AppUtils

class PaymentActivity : BaseActivity() {
    private lateinit var toolbar: Toolbar
    private lateinit var titleTextView: TextView
    private lateinit var subTitleTextView: TextView

    override fun getContentView(): Int = R.layout.activity_bank_page

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initViews must run first, because initToolbar passes the looked-up title views into the
        // toolbar setup.
        initViews()
        initToolbar()
        initFragment()
    }

    private fun initViews() {
        toolbar = findViewById(R.id.toolbar)
        titleTextView = findViewById(R.id.title)
        subTitleTextView = findViewById(R.id.sub_title)
    }

    private fun initToolbar() {
        AppUtils.assignTextSize(this)
        // When balanceText is null the subtitle shows "N/A" instead.
        initTwoTitledToolbar(
            toolbar,
            getString(R.string.card_will_be_added_at_mysilknet),
            myGeocellApp.balanceText ?: "N/A",
            titleTextView,
            subTitleTextView
        )
    }


    private fun initFragment() {
        // The cast throws if the MODEL extra is absent, so launch this activity only through
        // createIntent.
        val model = intent.getSerializableExtra(MODEL) as BankTransactionUrlsModel
        val fragment = PaymentFragment.createInstance(model)
        // The listener is attached before the fragment is shown, so the first reported outcome
        // already has a handler.
        fragment.errorSuccessListener = ErrorSuccessListener { success, description ->
            val errorSuccessFragment = PaymentErrorSuccessFragment.createInstance(
                PaymentErrorSuccessFragment.PageData(
                    if (success) R.drawable.ic_success else R.drawable.ic_cancel,
                    description ?: "",
                    getString(R.string.end)
                )
            )
            // A failure finishes without calling setResult, so the caller receives the default
            // RESULT_CANCELED.
            errorSuccessFragment.buttonClickListener = View.OnClickListener {
                if (success) {
                    setResult(Activity.RESULT_OK)
                }
                finish()
            }
            // Uses the same container as the payment page, so the result page takes the WebView's
            // place.
            replaceFragment(R.id.main_fragment_container, errorSuccessFragment)
        }
        replaceFragment(R.id.main_fragment_container, fragment)
    }

    companion object {
        private const val MODEL = "model"
        fun createIntent(context: Context?, model: BankTransactionUrlsModel): Intent {
            return Intent(context, PaymentActivity::class.java).apply {
                putExtra(MODEL, model)
            }
        }

    }
}
