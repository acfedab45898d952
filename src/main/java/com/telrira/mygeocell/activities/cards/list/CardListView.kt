/*
 * Callbacks through which `CardListPresenter` reports loading, the card list, inline or dialog
 * errors, and add-card results.
 */
package com.telrira.mygeocell.activities.cards.list

import com.telrira.mygeocell.networks.model.GetCardListResult
import com.telrira.mygeocell.new_popups.models.BankTransactionUrlsModel

interface CardListView {
    fun onCardsFetched(cards: List<GetCardListResult.CardData>)
    fun onError(message: String?)
    fun onErrorDialog(message: String?)
    fun onAddCardRequested(bankTransactionUrlsModel: BankTransactionUrlsModel)
    fun onPreSuccess()
    fun startLoader()
    fun stopLoader()

}
