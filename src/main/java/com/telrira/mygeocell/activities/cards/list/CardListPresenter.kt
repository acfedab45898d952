/*
 * Loads the signed-in user's saved cards, keeps them in `cards`, and reports each outcome to an
 * optional view. Every request reads the session id from Settings and calls NetworkCalls with an
 * anonymous callback. Only a full fetch drives the loader and replaces the list. Delete and
 * set-default edit the local list in place and push it again instead of fetching anew. Once
 * `detachListener` nulls `view`, late callbacks still change `cards` but reach no screen.
 */
package com.telrira.mygeocell.activities.cards.list

import android.content.Context
import com.telrira.mygeocell.R
import com.telrira.mygeocell.networks.NetworkCalls
import com.telrira.mygeocell.networks.model.AddCardBody
import com.telrira.mygeocell.networks.model.AddCardResult
import com.telrira.mygeocell.networks.model.DeleteCardBody
import com.telrira.mygeocell.networks.model.GetCardListBody
import com.telrira.mygeocell.networks.model.GetCardListResult
import com.telrira.mygeocell.networks.model.UpdateCardBody
import com.telrira.mygeocell.new_popups.models.BankTransactionUrlsModel
import com.telrira.mygeocell.utils.Settings
import com.jalsano.myextensions.toArrayList

class CardListPresenter(val context: Context, var view: CardListView?) {

    /**
     * The view gets this same list object, so changes made here in place also change what it
     * holds.
     */
    var cards: MutableList<GetCardListResult.CardData> = mutableListOf()

    private fun getData() {
        val sessionId = Settings.getInstance().userInformation.sessionId

        val body = GetCardListBody(sessionId)
        view?.startLoader()
        NetworkCalls.getCardList(body, object : NetworkCalls.CustomBaseCallbackListener() {
            override fun onSuccess(response: Any?) {
                view?.stopLoader()
                // A missing body or missing card list becomes an empty list, so the view shows no
                // cards rather than an error.
                val list = ((response as GetCardListResult).paramsBody?.cardDataList ?: emptyList()).toArrayList()
                cards = list.toArrayList()
                // `onPreSuccess` always comes just before `onCardsFetched`, and only after a full
                // fetch.
                view?.onPreSuccess()
                view?.onCardsFetched(cards)
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                super.onError(errorCode, errorMessage)
                view?.stopLoader()
                view?.onError(errorMessage ?: context.getString(R.string.error_occurred))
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

    fun onAddClicked() {
        val sessionId = Settings.getInstance().userInformation.sessionId
        // Only success is overridden here, so failures fall to the base listener's defaults, with
        // no loader or message from this presenter.
        NetworkCalls.addCard(AddCardBody(sessionId), object : NetworkCalls.CustomBaseCallbackListener() {
            override fun onSuccess(response: Any?) {
                val model: BankTransactionUrlsModel = AddCardResult.map((response as AddCardResult).paramsBody)
                view?.onAddCardRequested(model)
            }
        })
    }


    fun deleteCard(id: String) {
        val sessionId = Settings.getInstance().userInformation.sessionId
        NetworkCalls.deleteCard(DeleteCardBody(sessionId, id), object : NetworkCalls.CustomBaseCallbackListener() {
            override fun onSuccess(response: Any?) {
                // Every card with this `referenceId` is removed. If none matches, the list is
                // unchanged but still sent to the view.
                cards.removeAll { it.referenceId == id }
                view?.onCardsFetched(cards)
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                view?.onErrorDialog(errorMessage ?: context.getString(R.string.error_occurred))
            }

            override fun onFailure(t: Throwable?) {
                view?.onErrorDialog(context.getString(R.string.error_occurred))
            }
        })
    }

    fun makeCardDefault(id: String) {
        val sessionId = Settings.getInstance().userInformation.sessionId
        val body = UpdateCardBody(sessionId, id)
        // The current primary card is looked up before the request. For example, with A primary
        // and B not, `makeCardDefault("B")` clears A and then marks B. If `id` matches no card,
        // the old primary is still cleared, which leaves no primary at all.
        val data = cards.firstOrNull { it.isPrimary }
        NetworkCalls.updateCard(body, object : NetworkCalls.CustomBaseCallbackListener() {
            override fun onSuccess(response: Any?) {
                data?.isPrimary = false
                cards.firstOrNull { it.referenceId == id }?.isPrimary=true
                view?.onCardsFetched(cards)
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                view?.onErrorDialog(errorMessage ?: context.getString(R.string.error_occurred))
            }

            override fun onFailure(t: Throwable?) {
                view?.onErrorDialog(context.getString(R.string.error_occurred))
            }
        })
    }

    fun detachListener() {
        view = null
    }
}
