/*
 * Callbacks for a request that returns bank transaction URLs. They match the base direct-debit
 * success, pre-response, pre-request and error hooks, but have no delete hooks.
 */
package com.telrira.mygeocell.views.direct_debit

import com.telrira.mygeocell.new_popups.models.BankTransactionUrlsModel

interface BankPageWithGetUrlView {

    /* success */
    fun onSuccess(response: BankTransactionUrlsModel)

    /* response/request */
    fun onPreResponse()
    fun onPreRequest()

    /* error message */
    fun onError(message: String)
}
