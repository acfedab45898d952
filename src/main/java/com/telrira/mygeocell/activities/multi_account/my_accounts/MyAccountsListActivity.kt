/*
 * Shows the user's linked accounts and lets them switch, delete or add one, with a presenter doing
 * the work and reporting back through the MyAccountsView callbacks. onCreate binds the views and
 * adapter, then creates the presenter and calls init. The presenter answers through startLoader,
 * stopLoader, onPreSuccess, onAccountsFetched, onError and onErrorDialog. The pullToRefresh flag
 * is shared by onRefresh, startLoader and stopLoader so that a swipe refresh does not also raise
 * the full-screen progress. The EventBus subscription lasts only from onStart to onStop, and
 * posted error events lead to the same error screen as onError.
 */
package com.telrira.mygeocell.activities.multi_account.my_accounts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telrira.mygeocell.R
import com.telrira.mygeocell.activities.BaseActivity
import com.telrira.mygeocell.activities.multi_account.add_account.AddAccountActivity
import com.telrira.mygeocell.dialogs.SingleChoiceDialogFragment
import com.telrira.mygeocell.dialogs.TwoChoiceDialogFragment
import com.telrira.mygeocell.events.NewAccountSelectedEvent
import com.telrira.mygeocell.events.OnErrorOccurredEvent
import com.telrira.mygeocell.fragment.NetworkOrServerErrorFragment
import com.telrira.mygeocell.model.UserInformation
import com.telrira.mygeocell.utils.AppUtils
import com.telrira.mygeocell.utils.OnDialogOptionSelectedListener
import com.telrira.mygeocell.utils.Settings
import com.jalsano.myextensions.makeGone
import com.jalsano.myextensions.makeVisible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MyAccountsListActivity : BaseActivity(),
        MyAccountsView,
        SwipeRefreshLayout.OnRefreshListener,
        NetworkOrServerErrorFragment.ResetNetworkCallback {
    companion object {
        fun createIntent(context: Context): Intent = Intent(context, MyAccountsListActivity::class.java)
    }

    override fun getContentView() = R.layout.activity_my_accounts
    private lateinit var presenter: MyAccountsPresenter

    private lateinit var toolbar: Toolbar
    private lateinit var titleTextView: TextView
    private lateinit var subTitleTextView: TextView
    private lateinit var fragmentContainer: ViewGroup
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var progressContainer: FrameLayout
    private lateinit var recyclerView: RecyclerView
    private var adapter: MyAccountsListAdapter? = null

    /**
     * Set by onRefresh and cleared by stopLoader. While it is true, startLoader leaves the
     * progress container hidden because the swipe spinner is already showing.
     */
    private var pullToRefresh = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        // Created after initViews, so the calls that init makes back into this view find every
        // lateinit view already bound.
        presenter = MyAccountsPresenter(this, this)
        initToolbar()
        swipeRefreshLayout.setOnRefreshListener(this)
        presenter.init()
    }

    private fun initViews() {
        toolbar = findViewById<Toolbar>(R.id.toolbar)
        titleTextView = findViewById<TextView>(R.id.title)
        subTitleTextView = findViewById<TextView>(R.id.sub_title)
        fragmentContainer = findViewById(R.id.fragment_container)
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout)
        progressContainer = findViewById(R.id.progress_container)
        recyclerView = findViewById(R.id.recycler_view)
        // registerForActivityResult has to be called before the activity reaches STARTED, which is
        // why it runs here during onCreate. A RESULT_OK coming back from the add-account screen
        // reloads the list.
        val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) presenter.onRefresh()
        }
        adapter = MyAccountsListAdapter({
            // the master account is stored as no selected account
            val newAccount = if (it.isMasterAccount())
                null
            else
                UserInformation.NumberAccount(it.accountData.id, it.accountData.number, it.accountData.type)
            // The setting is written and the sticky event posted only when the chosen account
            // differs from the stored one. Choosing the current account just closes the screen.
            // Because the event is sticky, a subscriber that registers later still receives it.
            if (Settings.getInstance().userInformation?.account != newAccount) {
                Settings.getInstance().userInformation?.account = newAccount
                EventBus.getDefault().postSticky(NewAccountSelectedEvent())
            }
            finish()
        }, {
            showAreYouSureDialog(it)
        }, {
            launcher.launch(AddAccountActivity.createIntent(this))
        })
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
    }

    private fun showAreYouSureDialog(accountDataWrapper: AccountDataWrapper) {
        // The dialog only asks for confirmation, and deletion happens through the presenter only
        // on the positive choice.
        TwoChoiceDialogFragment.createInstance(getString(R.string.are_you_sure_you_want_to_delete_account), getString(R.string.yes), getString(R.string.no), null).apply {
            setListener(object : OnDialogOptionSelectedListener {
                override fun onPositiveClick() {
                    presenter.deleteAccount(accountDataWrapper)
                }

                override fun onNegativeClick() {
                }
            })
        }.show(supportFragmentManager)
    }

    private fun initToolbar() {
        // The title is the user's number, formatted by the stored number format. The subtitle is
        // the app's balance text, or "N/A" when that text is null.
        initTwoTitledToolbar(toolbar, AppUtils.getFormattedNumber(Settings.getInstance().numberFormat, Settings.getInstance().userInformation.userNumber), myGeocellApp.balanceText
                ?: "N/A", titleTextView, subTitleTextView)
    }


    private fun hideLoadedContent() {
        recyclerView.makeGone()
    }

    private fun showLoadedContent() {
        recyclerView.makeVisible()
    }

    override fun startLoader() {
        // Any error screen left over from an earlier failure is hidden before loading starts.
        fragmentContainer.makeGone()
        if (!pullToRefresh)
            progressContainer.makeVisible()
    }

    override fun stopLoader() {
        progressContainer.makeGone()
        // Resets both spinners and the flag, so a later load that does not come from a swipe shows
        // the full-screen progress again.
        swipeRefreshLayout.isRefreshing = false
        pullToRefresh = false
    }

    override fun onRefresh() {
        pullToRefresh = true
        presenter.onRefresh()
    }

    override fun onTryAgainClicked() {
        startLoader()
        // startLoader has already shown the full-screen progress. Swipe is re-enabled and the
        // retry starts 500 ms later on the UI thread's queue.
        Handler().postDelayed({
            swipeRefreshLayout.isEnabled = true
            presenter.onTryAgain()
        }, 500)
    }

    override fun onError(message: String) {
        stopLoader()
        hideLoadedContent()
        // Swipe stays disabled while the error fragment is shown. Only onTryAgainClicked turns it
        // back on.
        swipeRefreshLayout.isEnabled = false
        fragmentContainer.makeVisible()
        // The fragment gets this activity as its callback, so its retry action arrives in
        // onTryAgainClicked.
        replaceFragment(R.id.fragment_container, NetworkOrServerErrorFragment.createInstance(message).also {
            it.attachListener(this)
        })
    }

    override fun onErrorDialog(message: String) {
        SingleChoiceDialogFragment.createInstance(message, false) {}.show(supportFragmentManager)
    }

    override fun onAccountsFetched(accounts: List<AccountDataWrapper>) {
        // The adapter's list setter redraws every row. The adapter is null only after onDestroy.
        adapter?.list = accounts
    }

    override fun onPreSuccess() {
        showLoadedContent()
    }

    @Subscribe
    fun onErrorOccurred(event: OnErrorOccurredEvent) {
        // The event's contents are ignored, and any OnErrorOccurredEvent received between onStart
        // and onStop shows the generic error screen.
        onError(getString(R.string.error_occurred))
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so events are handled only while the activity is
        // visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the presenter's callback and drops the adapter, so later presenter results and
        // adapter calls do not reach this destroyed activity.
        presenter.detachListener()
        adapter = null
    }
}
