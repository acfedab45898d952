package com.telrira.mygeocell.views.direct_debit.base

import android.widget.EditText

import com.telrira.mygeocell.model.DeleteDirectDebitResponseModel

import java.util.HashMap

/**
 * Shared direct debit callbacks: save with result type T, delete, and field validation.
 */
interface BaseDirectDebitView<T> {

    /* success */
    fun onSuccess(response: T)

    /* response/request */
    fun onPreResponse()
    fun onPreRequest()

    /* error message */
    fun onError(message: String)

    /* delete requests */

    /* response/request */
    fun onSuccessDelete(response: DeleteDirectDebitResponseModel)
    fun onPreResponseDelete()
    fun onPreRequestDelete()

    /* error message */
    fun onErrorDelete(message: String)

    /* validate text fields and show the appropriate errors */
    fun validateFields(validations: HashMap<EditText, String>)
    fun fieldsValidate(message: String)
}
