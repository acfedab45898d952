/*
 * Callbacks the presenter drives: loader toggles, card list updates, inline or dialog errors,
 * saved-card purchase results and opening the bank page.
 */
package com.telrira.mygeocell.new_popups.fragments.cards

import com.telrira.mygeocell.new_popups.models.BankTransactionUrlsModel

interface BuyWithCardView {
    fun startLoader()
    fun stopLoader()
    fun onCardsFetched(cards: List<CardWrapper>)
    fun onError(message: String?)
    fun onSuccessOrErrorBuyWithExistingCard(isSuccess: Boolean, message: String?)
    fun onErrorDialog(message: String?)
    fun openBankPage(model: BankTransactionUrlsModel)
    fun onPreSuccess()
}
