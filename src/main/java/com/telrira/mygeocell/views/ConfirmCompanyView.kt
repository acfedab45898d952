/*
 * Callbacks for a main request and a do-not-disturb request, each with its own pre-request and
 * pre-response hooks, sharing one error callback.
 */
package com.telrira.mygeocell.views

import com.telrira.mygeocell.model.BaseSuccessModel

interface ConfirmCompanyView {
    fun onSuccess(response: BaseSuccessModel)
    fun onPreResponseDoNotDisturb()
    fun onSuccessDoNotDisturb(response: BaseSuccessModel)
    fun onPreRequestDoNotDisturb()
    fun onError(message: String)
    fun onPreRequest()
    fun onPreResponse()
}
