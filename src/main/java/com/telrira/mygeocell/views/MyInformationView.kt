/*
 * Callbacks for saving personal data: a nullable result, an error message, and pre-request and
 * pre-response hooks.
 */
package com.telrira.mygeocell.views

import com.telrira.mygeocell.model.SetPersonalDataResultModel

interface MyInformationView {
    fun onSuccess(response: SetPersonalDataResultModel?)
    fun onError(message: String)
    fun onPreRequest()
    fun onPreResponse()
}
