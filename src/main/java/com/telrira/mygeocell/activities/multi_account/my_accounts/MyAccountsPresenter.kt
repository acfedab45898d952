/*
 * Fetches the account list for the current session, shows it on an attached view and deletes
 * accounts on request. init, onRefresh and onTryAgain all run getData, which starts the loader and
 * calls getAccountList. On success it rebuilds accounts with fetched entries wrapped with true,
 * and the signed-in number wrapped with false at index 0. deleteAccount edits that same list once
 * the server confirms, then sends it again. Every view call goes through the nullable view, so
 * after detachListener results are dropped.
 */
package com.telrira.mygeocell.activities.multi_account.my_accounts

import android.content.Context
import com.telrira.mygeocell.R
import com.telrira.mygeocell.networks.NetworkCalls
import com.telrira.mygeocell.networks.model.DeleteAccountBody
import com.telrira.mygeocell.networks.model.GetAccountListBody
import com.telrira.mygeocell.networks.model.GetAccountListResult
import com.telrira.mygeocell.utils.Settings
import com.jalsano.myextensions.toArrayList

class MyAccountsPresenter(
    val context: Context,
    var view: MyAccountsView?
) {

    /**
     * A new list replaces this on each successful fetch; deleteAccount changes it in place, and
     * the view receives this same instance.
     */
    var accounts: MutableList<AccountDataWrapper> = ArrayList()

    fun init() {
        getData()
    }

    private fun getData() {
        val session = Settings.getInstance().userInformation.sessionId

        view?.startLoader()

        NetworkCalls.getAccountList(GetAccountListBody(session),
            object : NetworkCalls.CustomBaseCallbackListener() {
                override fun onSuccess(response: Any?) {
                    view?.stopLoader()

                    val result = response as GetAccountListResult

                    // A null body or null list gives no entries, which leaves only the master
                    // entry.
                    val otherAccounts =
                        result.paramsBody?.accountDataList?.map { AccountDataWrapper(it, true) }
                            ?: listOf()

                    // The signed-in (master) number is always listed first
                    accounts = otherAccounts.toArrayList().apply {
                        val currentAccount = GetAccountListResult.AccountData()
                        currentAccount.number = Settings.getInstance().userInformation.userNumber
                        // A fixed id is set here instead of one taken from the server response.
                        currentAccount.id = "masterNumberId"

                        add(0, AccountDataWrapper(currentAccount, false))
                    }

                    view?.onPreSuccess()
                    view?.onAccountsFetched(accounts)
                }

                override fun onError(errorCode: Int, errorMessage: String?) {
                    super.onError(errorCode, errorMessage)

                    view?.stopLoader()
                    view?.onError(errorMessage ?: context.getString(R.string.error_occurred))
                }

                override fun onFailure(t: Throwable) {
                    super.onFailure(t)

                    view?.stopLoader()
                    view?.onError(context.getString(R.string.error_occurred))
                }
            })
    }

    fun onRefresh() {
        getData()
    }

    fun onTryAgain() {
        getData()
    }

    fun deleteAccount(accountDataWrapper: AccountDataWrapper) {
        val session = Settings.getInstance().userInformation.sessionId

        NetworkCalls.deleteAccount(DeleteAccountBody(session, accountDataWrapper.accountData.id), object : NetworkCalls.CustomBaseCallbackListener() {
            override fun onSuccess(response: Any?) {
                // The list changes only after the server confirms; on error or failure it stays as
                // it was.
                accounts.remove(accountDataWrapper)
                view?.onAccountsFetched(accounts)

            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                // Delete errors go to onErrorDialog instead of onError, and no loader is started
                // or stopped.
                view?.onErrorDialog(errorMessage ?: context.getString(R.string.error_occurred))
            }

            override fun onFailure(t: Throwable) {
                view?.onErrorDialog(context.getString(R.string.error_occurred))
            }
        })
    }

    /**
     * Callbacks that arrive after this skip every view call.
     */
    fun detachListener() {
        view = null
    }

}
