/*
 * Shows the user's payment cards and runs loading, refresh, delete, make-default and add-card
 * through a CardListPresenter, which reports back through the CardListView methods. onViewCreated
 * binds the views, then builds the presenter, and then calls init to start the first load.
 * startLoader, stopLoader, onPreSuccess and onCardsFetched mark the stages of each load. An error
 * replaces the list with an error fragment and turns off swipe-to-refresh until Try again is
 * pressed. Event-bus events arrive only between onStart and onStop, and they can open the error
 * screen or switch the delete buttons on and off.
 */
package com.telrira.mygeocell.activities.cards.list

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telrira.mygeocell.R
import com.telrira.mygeocell.activities.payment.PaymentActivity
import com.telrira.mygeocell.dialogs.SingleChoiceDialogFragment
import com.telrira.mygeocell.dialogs.TwoChoiceDialogFragment
import com.telrira.mygeocell.events.CardsPageShowDeleteEvent
import com.telrira.mygeocell.events.OnErrorOccurredEvent
import com.telrira.mygeocell.fragment.BaseFragment
import com.telrira.mygeocell.fragment.NetworkOrServerErrorFragment
import com.telrira.mygeocell.networks.model.GetCardListResult
import com.telrira.mygeocell.new_popups.models.BankTransactionUrlsModel
import com.telrira.mygeocell.utils.OnDialogOptionSelectedListener
import com.jalsano.myextensions.makeGone
import com.jalsano.myextensions.makeVisible
import com.jalsano.myextensions.showToast
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CardListFragment : BaseFragment(), CardListView, SwipeRefreshLayout.OnRefreshListener, NetworkOrServerErrorFragment.ResetNetworkCallback {

    companion object {
        fun createInstance(): CardListFragment = CardListFragment()
    }

    override fun setFragmentTag() {
        fragmentTag = "CardListFragment"
    }

    /**
     * Set to null in onDestroy, so code that uses it reaches it with ?.
     */
    private var adapter: CardListAdapter? = null

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var progressContainer: FrameLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var fragmentContainer: ViewGroup
    /**
     * True while a swipe-started refresh runs, so startLoader leaves the full-screen progress
     * hidden and the swipe spinner alone shows progress. stopLoader resets it.
     */
    private var pullToRefresh = false
    private lateinit var presenter: CardListPresenter

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment is started. When the payment screen returns RESULT_OK, it shows the
     * confirmation toast and reloads the cards.
     */
    private val addCardActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            showToast(R.string.card_will_be_added_at_mysilknet)
            presenter.onRefresh()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_card_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        // Built after initViews, so the views exist before the presenter can call back. The
        // adapter lambdas only read presenter when a row is clicked.
        presenter = CardListPresenter(requireContext(), this)
        swipeRefreshLayout.setOnRefreshListener(this)
        presenter.init()
    }

    private fun initViews(view: View) {
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)
        progressContainer = view.findViewById(R.id.progress_container)
        recyclerView = view.findViewById(R.id.recycler_view)
        fragmentContainer = view.findViewById(R.id.fragment_container)
        adapter = CardListAdapter(
            onCardChosen = { presenter.makeCardDefault(it) },
            onDeleteClicked = { showAreYouSureDialog(it) },
            onAddClicked = { presenter.onAddClicked() })
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
    }

    private fun showAreYouSureDialog(id: String) {
        val dialog = TwoChoiceDialogFragment.createInstance(getString(R.string.do_you_want_to_delete_a_card), getString(R.string.yes), getString(R.string.no), null)
        // Only the positive choice deletes the card. The negative choice just closes the dialog.
        dialog.setListener(object : OnDialogOptionSelectedListener {
            override fun onPositiveClick() {
                presenter.deleteCard(id)
            }

            override fun onNegativeClick() {

            }
        })
        dialog.show(childFragmentManager)
    }

    private fun hideLoadedContent() {
        recyclerView.makeGone()
    }

    private fun showLoadedContent() {
        recyclerView.makeVisible()
    }

    override fun startLoader() {
        // Hides any error screen before a new load starts.
        fragmentContainer.makeGone()
        if (!pullToRefresh) {
            progressContainer.makeVisible()
        }
    }

    override fun stopLoader() {
        progressContainer.makeGone()
        // Clearing the spinner and the pull flag here means the next load that is not started by a
        // swipe shows full-screen progress again.
        swipeRefreshLayout.isRefreshing = false
        pullToRefresh = false
    }

    override fun onRefresh() {
        pullToRefresh = true
        presenter.onRefresh()
    }

    override fun onTryAgainClicked() {
        startLoader()
        // The loader shows at once. After 500 ms on this thread's looper, swipe is turned back on
        // (onError turned it off) and the presenter retries.
        Handler().postDelayed({
            swipeRefreshLayout.isEnabled = true
            presenter.onTryAgain()
        }, 500)
    }

    /**
     * Clears all progress indicators, hides the list and puts NetworkOrServerErrorFragment in the
     * container. This fragment is attached as that fragment's ResetNetworkCallback, so its retry
     * comes back to onTryAgainClicked.
     */
    override fun onError(message: String?) {
        stopLoader()
        hideLoadedContent()
        swipeRefreshLayout.isEnabled = false
        fragmentContainer.makeVisible()
        replaceFragment(R.id.fragment_container, NetworkOrServerErrorFragment.createInstance(message).apply { attachListener(this@CardListFragment) })
    }

    override fun onErrorDialog(message: String?) {
        // Reports the message in a dialog and leaves the list in place. The empty lambda adds no
        // extra action.
        SingleChoiceDialogFragment.createInstance(message, false) {}.show(childFragmentManager)
    }

    override fun onCardsFetched(cards: List<GetCardListResult.CardData>) {
        // Because of ?., results that arrive after onDestroy are dropped.
        adapter?.list = cards
    }

    override fun onAddCardRequested(bankTransactionUrlsModel: BankTransactionUrlsModel) {
        // Attaches the same success string that the launcher callback later shows as a toast.
        bankTransactionUrlsModel.setSuccessMessage(getString(R.string.card_will_be_added_at_mysilknet))
        addCardActivityResultLauncher.launch(PaymentActivity.createIntent(context, bankTransactionUrlsModel))
    }

    override fun onPreSuccess() {
        // Shows the list again after onError has hidden it.
        showLoadedContent()
    }


    //events
    @Subscribe
    fun onErrorOccurred(event: OnErrorOccurredEvent?) {
        // Any OnErrorOccurredEvent opens the generic error screen. The event's contents are not
        // read.
        onError(getString(R.string.error_occurred))
    }

    @Subscribe
    fun onShowDelete(event: CardsPageShowDeleteEvent) {
        // Shows or hides the delete control on every card row.
        adapter?.showDelete = event.showDelete
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so the @Subscribe handlers run only while the fragment
        // is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, the adapter is gone, and later adapter?. calls do nothing.
        presenter.detachListener()
        adapter = null
    }
}
