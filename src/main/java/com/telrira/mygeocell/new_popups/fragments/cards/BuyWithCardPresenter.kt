/*
 * Runs the pay-by-card popup. It loads the user's saved cards, tracks the chosen one, and pays
 * either with that card or with a new card that continues on a bank page. A null amount means a
 * bundle purchase described by the ServiceCodeTypeWrapper; otherwise number is topped up as a
 * mobile or as an account, depending on isNumber. Each request is wrapped in startLoader and
 * stopLoader, and results go through the nullable view.
 */
package com.telrira.mygeocell.new_popups.fragments.cards

import android.content.Context
import com.telrira.mygeocell.R
import com.telrira.mygeocell.networks.NetworkCalls
import com.telrira.mygeocell.networks.model.BuyBundleBody
import com.telrira.mygeocell.networks.model.BuyBundleResult
import com.telrira.mygeocell.networks.model.FillAccountBody
import com.telrira.mygeocell.networks.model.FillMobileBody
import com.telrira.mygeocell.networks.model.GetCardListBody
import com.telrira.mygeocell.networks.model.GetCardListResult
import com.telrira.mygeocell.new_popups.models.ServiceCodeTypeWrapper
import com.telrira.mygeocell.utils.Settings
import com.jalsano.myextensions.toArrayList

class BuyWithCardPresenter(
        private val context: Context, private var view: BuyWithCardView?, private val serviceCodeTypeWrapper: ServiceCodeTypeWrapper,
        val amount: Double?, private val number: String?, private val isNumber: Boolean = true
) {
    /**
     * Replaced wholesale on each load; selectCard flips flags on these same wrappers and re-sends
     * this list.
     */
    var cards = mutableListOf<CardWrapper>()

    /**
     * Null until a load finds a selected wrapper or selectCard matches an id; onBuyClicked does
     * nothing while it is null.
     */
    var selectedCard: CardWrapper? = null


    /**
     * init, onRefresh and onTryAgain all land here, so each one restarts the loader and replaces
     * both cards and selectedCard.
     */
    private fun getData() {
        val body = GetCardListBody(Settings.getInstance().userInformation.sessionId)
        view?.startLoader()
        NetworkCalls.getCardList(body, object : NetworkCalls.CustomBaseCallbackListener() {
            override fun onSuccess(`object`: Any?) {
                view?.stopLoader()
                val result = `object` as GetCardListResult
                // Each card is wrapped with its isPrimary flag; a missing body or list gives an
                // empty list rather than a failure.
                cards = result.paramsBody?.cardDataList.orEmpty().toArrayList().map { CardWrapper(it, it.isPrimary) }.toMutableList()
                selectedCard = cards.find { it.isSelected }
                view?.onPreSuccess()
                view?.onCardsFetched(cards)
            }

            // Server errors show their own message when present; transport failures always show
            // the generic one.
            override fun onError(error_code: Int, error_message: String?) {
                super.onError(error_code, error_message)
                view?.stopLoader()
                view?.onError(error_message ?: context.getString(R.string.error_occurred))
            }

            override fun onFailure(t: Throwable?) {
                super.onFailure(t)
                view?.stopLoader()
                view?.onError(context.getString(R.string.error_occurred))
            }
        })
    }

    fun init() {
        getData()
    }

    fun onRefresh() {
        getData()
    }

    fun onTryAgain() {
        getData()
    }

    /**
     * Pays with the saved card by sending its referenceId, with remember left null. With no
     * selection nothing happens, not even a loader.
     */
    fun onBuyClicked() {
        if (selectedCard != null) {
            view?.startLoader()
            val listener = object : NetworkCalls.CustomBaseCallbackListener() {
                override fun onSuccess(`object`: Any?) {
                    view?.stopLoader()
                    val model = BuyBundleResult.map((`object` as BuyBundleResult).paramsBody)
                    view?.onSuccessOrErrorBuyWithExistingCard(true, model.successMessage)
                }

                // Server rejections go through the same callback as success, with false, while
                // transport failures open an error dialog instead.
                override fun onError(error_code: Int, error_message: String?) {
                    view?.stopLoader()
                    view?.onSuccessOrErrorBuyWithExistingCard(false, error_message ?: context.getString(R.string.error_occurred))
                }

                override fun onFailure(t: Throwable?) {
                    view?.stopLoader()
                    view?.onErrorDialog(context.getString(R.string.error_occurred))
                }
            }
            val sessionId = Settings.getInstance().userInformation.sessionId
            val referenceId = selectedCard!!.cardData.referenceId
            // Example: amount 5.0 with isNumber true sends FillMobileBody(sessionId, number, 5.0,
            // null, referenceId); a null amount ignores number and buys the bundle for the
            // wrapper's friendsNumber.
            if (amount == null) {
                NetworkCalls.buyBundle(
                        BuyBundleBody(sessionId, serviceCodeTypeWrapper.friendsNumber, serviceCodeTypeWrapper.chosenServiceCodeType.bundleId, serviceCodeTypeWrapper.maxPrice,
                                null, referenceId), listener)
            } else {
                if (isNumber) {
                    NetworkCalls.fillMobile(FillMobileBody(sessionId, number, amount, null, referenceId), listener)
                } else {
                    NetworkCalls.fillAccount(FillAccountBody(sessionId, number, amount, null, referenceId), listener)
                }
            }
        }
    }

    /**
     * The old selection is unticked before the new one is looked up. An unknown id leaves no card
     * ticked and selectedCard null.
     */
    fun selectCard(id: String) {
        selectedCard = cards.find { it.isSelected }
        selectedCard?.isSelected = false
        selectedCard = cards.find { it.cardData.referenceId == id }
        selectedCard?.isSelected = true
        view?.onCardsFetched(cards)
    }

    /**
     * Pays with a card that is not stored: no referenceId is sent and remember is passed through.
     * On success, openBankPage gets the mapped BankTransactionUrlsModel.
     */
    fun onBuyWithNewCardClicked(remember: Boolean) {
        val listener = object : NetworkCalls.CustomBaseCallbackListener() {
            override fun onSuccess(`object`: Any?) {
                view?.stopLoader()
                val model = BuyBundleResult.map((`object` as BuyBundleResult).paramsBody)
                view?.openBankPage(model)
            }

            override fun onError(error_code: Int, error_message: String?) {
                view?.stopLoader()
                view?.onErrorDialog(error_message ?: context.getString(R.string.error_occurred))
            }

            override fun onFailure(t: Throwable?) {
                view?.stopLoader()
                view?.onErrorDialog(context.getString(R.string.error_occurred))
            }
        }
        val sessionId = Settings.getInstance().userInformation.sessionId
        if (amount == null) {
            view?.startLoader()
            NetworkCalls.buyBundle(
                    BuyBundleBody(sessionId, serviceCodeTypeWrapper.friendsNumber, serviceCodeTypeWrapper.chosenServiceCodeType.bundleId, serviceCodeTypeWrapper.maxPrice,
                            remember, null), listener)
        } else {
            view?.startLoader()
            if (isNumber) {
                NetworkCalls.fillMobile(FillMobileBody(sessionId, number, amount, remember, null), listener)
            } else {
                NetworkCalls.fillAccount(FillAccountBody(sessionId, number, amount, remember, null), listener)
            }
        }
    }

    /**
     * Requests already in flight still complete, but their view calls are skipped from now on.
     */
    fun detachListener() {
        view = null
    }

}
