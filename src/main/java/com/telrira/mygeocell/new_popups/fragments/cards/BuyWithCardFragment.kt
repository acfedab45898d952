/*
 * Shows a list of saved payment cards for buying a bundle or refilling, and leaves the logic to
 * BuyWithCardPresenter, which calls back through the BuyWithCardView methods (startLoader,
 * onCardsFetched, onError and the rest). Arguments written by createInstance are read in
 * onViewCreated to build the presenter before the views, because initViews reads presenter.amount.
 * Results leave the fragment as events on the default EventBus, and the fragment listens on that
 * bus only between onStart and onStop. The pullToRefresh flag ties onRefresh, startLoader and
 * stopLoader together so a swipe refresh shows only the swipe spinner.
 */
package com.telrira.mygeocell.new_popups.fragments.cards

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telrira.mygeocell.R
import com.telrira.mygeocell.dialogs.SingleChoiceDialogFragment
import com.telrira.mygeocell.dialogs.TwoChoiceDialogFragment
import com.telrira.mygeocell.events.BuyWithCardErrorOrSuccessPageEvent
import com.telrira.mygeocell.events.BuyWithCardOpenBankPageEvent
import com.telrira.mygeocell.events.OnErrorOccurredEvent
import com.telrira.mygeocell.fragment.BaseFragment
import com.telrira.mygeocell.fragment.NetworkOrServerErrorFragment
import com.telrira.mygeocell.new_popups.models.BankTransactionUrlsModel
import com.telrira.mygeocell.new_popups.models.ServiceCodeTypeWrapper
import com.telrira.mygeocell.utils.OnDialogOptionSelectedListener
import com.jalsano.myextensions.makeGone
import com.jalsano.myextensions.makeVisible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BuyWithCardFragment : BaseFragment(), BuyWithCardView,
    SwipeRefreshLayout.OnRefreshListener, NetworkOrServerErrorFragment.ResetNetworkCallback  {
    /**
     * Assigned in onViewCreated before initViews runs, since the adapter setup reads its amount.
     */
    lateinit var presenter: BuyWithCardPresenter
    /**
     * Cleared in onDestroy; onCardsFetched uses a safe call, so a list that arrives after that
     * does nothing.
     */
    private var adapter: CardListAdapter? = null
    private lateinit var serviceCodeTypeWrapper: ServiceCodeTypeWrapper
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var progressContainer: FrameLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var fragmentContainer: ViewGroup
    /**
     * True from onRefresh until the next stopLoader, and while it is set startLoader skips the
     * central progress view.
     */
    private var pullToRefresh = false
    override fun setFragmentTag() {
        fragmentTag = "CardListFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_card_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        serviceCodeTypeWrapper = requireArguments().getSerializable(KEY_SERVICE_CODE_TYPE_WRAPPER) as ServiceCodeTypeWrapper
        // A Bundle cannot hold a null double, so -9.999 marks "no amount"; createInstance stores
        // the amount only when it is non-null, and a missing key gives -9.999, which becomes null
        // below.
        val amount = requireArguments().getDouble(KEY_AMOUNT,-9.999)
        val number = requireArguments().getString(KEY_NUMBER)
        // Defaults to false if absent, but createInstance always writes this key.
        val isNumber = requireArguments().getBoolean(KEY_IS_NUMBER)
        // A null amount means the purchase is a bundle rather than a refill. This decides the
        // dialog text and the isRefill flag.
        presenter = BuyWithCardPresenter(requireContext(),this, serviceCodeTypeWrapper,if(amount != -9.999) amount else null,number,isNumber)
        // Must follow the presenter's creation, and must come before presenter.init so that view
        // callbacks find the lateinit views set.
        initViews(view)
        swipeRefreshLayout.setOnRefreshListener(this)
        presenter.init()
    }

    private fun initViews(view: View) {
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)
        progressContainer = view.findViewById(R.id.progress_container)
        recyclerView = view.findViewById(R.id.recycler_view)
        fragmentContainer = view.findViewById(R.id.fragment_container)
        val isRefill = presenter.amount != null
        // Three callbacks: a tapped card is selected, the buy action confirms with the selected
        // card, and the new-card action asks whether to keep the card.
        adapter = CardListAdapter(
            {presenter.selectCard(it)},
            {
                // Nothing happens if no card has been selected yet.
                presenter.selectedCard?.let {
                    TwoChoiceDialogFragment.createInstance(
                        getString(if(presenter.amount != null)R.string.do_you_want_to_refill_with_a_card else R.string.do_you_want_to_buy_bundle_with_card) ,
                        getString(R.string.yes),
                        getString(R.string.no), object : OnDialogOptionSelectedListener {
                            override fun onPositiveClick() {
                                presenter.onBuyClicked()
                            }

                            override fun onNegativeClick() {}
                        }, true
                    ).show(childFragmentManager)
                }
            },
            {
                TwoChoiceDialogFragment.createInstance(
                    getString(R.string.do_you_want_to_save_card_after_the_purchase) ,
                    getString(R.string.yes),
                    getString(R.string.no), object : OnDialogOptionSelectedListener {
                        // The yes or no answer is passed on as the flag for saving the new card.
                        override fun onPositiveClick() {
                            presenter.onBuyWithNewCardClicked(true)
                        }

                        override fun onNegativeClick() {
                            presenter.onBuyWithNewCardClicked(false)
                        }
                    }, true
                ).show(childFragmentManager)
            }
            , isRefill
        )
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        recyclerView.adapter = adapter
    }

    private fun hideLoadedContent() {
        recyclerView.makeGone()
    }

    private fun showLoadedContent() {
        recyclerView.makeVisible()
    }
    /**
     * Hides any error screen left in fragment_container by onError.
     */
    override fun startLoader() {
        fragmentContainer.makeGone()
        if (!pullToRefresh)
            progressContainer.makeVisible()
    }

    /**
     * Stops both kinds of spinner and resets the refresh flag, so the next non-swipe load shows
     * the central progress again.
     */
    override fun stopLoader() {
        progressContainer.makeGone()
        swipeRefreshLayout.isRefreshing = false
        pullToRefresh = false
    }

    override fun onRefresh() {
        pullToRefresh = true
        presenter.onRefresh()
    }

    /**
     * Called by the error fragment's retry. It shows the loader at once and, after 500 ms, turns
     * swiping back on (onError turned it off) and asks the presenter to load again.
     */
    override fun onTryAgainClicked() {
        startLoader()
        Handler().postDelayed({
            swipeRefreshLayout.isEnabled = true
            presenter.onTryAgain()
        }, 500)
    }

    /**
     * Replaces the content with an error fragment in fragment_container and attaches this fragment
     * as its listener, so its retry reaches onTryAgainClicked. Swiping is disabled so a pull
     * cannot reload behind the error screen.
     */
    override fun onError(message: String?) {
        stopLoader()
        hideLoadedContent()
        swipeRefreshLayout.isEnabled = false
        fragmentContainer.makeVisible()
        val fragment: NetworkOrServerErrorFragment = NetworkOrServerErrorFragment.createInstance(message)
        fragment.attachListener(this)
        replaceFragment(R.id.fragment_container, fragment)
    }

    /**
     * The dialog's callback is empty, so dismissing it only closes it.
     */
    override fun onErrorDialog(message: String?) {
        SingleChoiceDialogFragment.createInstance(message, false) { }.show(childFragmentManager)
    }

    override fun onCardsFetched(cards: List<CardWrapper>) {
        adapter?.list = cards
    }

    override fun openBankPage(bankTransactionUrlsModel: BankTransactionUrlsModel) {
        EventBus.getDefault().post(BuyWithCardOpenBankPageEvent(bankTransactionUrlsModel))
    }

    /**
     * A null message falls back to the generic error text before the event is posted.
     */
    override fun onSuccessOrErrorBuyWithExistingCard(success: Boolean, message: String?) {
        EventBus.getDefault().post(BuyWithCardErrorOrSuccessPageEvent(success, message ?: getString(R.string.error_occurred)))
    }

    /**
     * Makes the list visible again, since onError hides it.
     */
    override fun onPreSuccess() {
        showLoadedContent()
    }

    /**
     * Delivered only while this fragment is registered, and it shows the same error screen as
     * onError with the generic message.
     */
    @Subscribe
    fun onErrorOccurred(event: OnErrorOccurredEvent){
        onError(getString(R.string.error_occurred))
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means bus events posted while the fragment
        // is stopped do not reach it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter drop its reference to this view.
        presenter.detachListener()
        adapter = null
    }

    companion object {
        private const val KEY_SERVICE_CODE_TYPE_WRAPPER = "serviceCodeTypeWrapper"
        private const val KEY_AMOUNT = "amount"
        private const val KEY_NUMBER = "number"
        private const val KEY_IS_NUMBER = "isNumber"
        /**
         * Generates Java overloads for the default parameters, so Java callers can omit trailing
         * arguments.
         */
        @JvmOverloads
        fun createInstance(serviceCodeTypeWrapper: ServiceCodeTypeWrapper, isNumber: Boolean = true, amount: Double? = null, number : String?=null): BuyWithCardFragment {
            val fragment = BuyWithCardFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_SERVICE_CODE_TYPE_WRAPPER, serviceCodeTypeWrapper)
            // Skipping a null amount leaves the key absent, which onViewCreated reads back as the
            // -9.999 marker.
            amount?.let{
                bundle.putDouble(KEY_AMOUNT, it)
            }
            number?.let {
                bundle.putString(KEY_NUMBER, it)
            }
            bundle.putBoolean(KEY_IS_NUMBER, isNumber)
            fragment.arguments = bundle
            return fragment
        }
    }
}
