/*
 * Callbacks for a direct-debit delete request: its response, an error message, and pre-request and
 * pre-response hooks.
 */
package com.telrira.mygeocell.views.direct_debit

import com.telrira.mygeocell.model.DeleteDirectDebitResponseModel

interface AddOrViewCreditCardView {

    fun onSuccess(response: DeleteDirectDebitResponseModel)
    fun onPreResponse()
    fun onPreRequest()
    fun onError(message: String)

}
