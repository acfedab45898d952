/*
 * Callbacks the presenter drives: loader toggles, delivery of the account list, and errors shown
 * inline or as a dialog.
 */
package com.telrira.mygeocell.activities.multi_account.my_accounts

interface MyAccountsView {

    fun onAccountsFetched(accounts: List<AccountDataWrapper>)

    fun onError(message: String)

    fun onErrorDialog(message: String)

    fun startLoader()

    fun stopLoader()

    fun onPreSuccess()
}
