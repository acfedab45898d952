/*
 * Callbacks that deliver a raw JSON result or an integer error, each tagged with its MethodType.
 */
package com.telrira.mygeocell.views

import com.google.gson.JsonElement
import com.telrira.mygeocell.networks.model.login_registration.MethodType

interface BalanceView {
    fun onSuccess(result: JsonElement, methodType: MethodType)
    fun onError(type: Int, methodType: MethodType)
}
