/*
 * Runs the two network steps of adding an account. addAccount submits the entered number with the
 * session id and receives an identifier plus candidate numbers. onNumberChosen then asks the
 * server to send an SMS to the picked number and, on success, tells the view to open verification.
 * Every callback stops the loader and reaches the view only through the nullable view, which
 * detachListener clears.
 */
package com.telrira.mygeocell.activities.multi_account.add_account

import android.content.Context
import com.telrira.mygeocell.R
import com.telrira.mygeocell.networks.NetworkCalls
import com.telrira.mygeocell.networks.model.AddAccountBody
import com.telrira.mygeocell.networks.model.AddAccountResult
import com.telrira.mygeocell.networks.model.SendSmsToNumberForMultiAccountBody
import com.telrira.mygeocell.utils.Settings

class AddAccountPresenter(
        val context: Context,
        var view: AddAccountView?
) {
    /**
     * Set by a successful addAccount response and required by onNumberChosen, so onNumberChosen
     * must run only after that response.
     */
    private var identifier: String? = null
    fun addAccount(number: String) {
        val sessionId = Settings.getInstance().userInformation.sessionId
        val addAccountBody = AddAccountBody(sessionId, number)
        view?.startLoader()
        NetworkCalls.addAccount(addAccountBody, object : NetworkCalls.CustomBaseCallbackListener() {
            override fun onSuccess(response: Any?) {
                view?.stopLoader()
                val container = response as AddAccountResult
                identifier = container.paramsBody.identifier
                val mobileNumbers = container.paramsBody.mobileNumbers
                // With exactly one candidate the picker is skipped and the SMS step starts at
                // once, while zero or several numbers go to the list.
                if (mobileNumbers.size == 1) {
                    onNumberChosen(mobileNumbers[0])
                } else view?.showNumbersList(mobileNumbers)
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                view?.stopLoader()
                // Falls back to a generic message when the server sends none.
                view?.onErrorDialog(errorMessage ?: context.getString(R.string.error_occurred))
            }

            override fun onFailure(t: Throwable?) {
                view?.stopLoader()
                view?.onErrorDialog(context.getString(R.string.error_occurred))
            }
        })
    }

    fun onNumberChosen(number: String) {
        val sessionId = Settings.getInstance().userInformation.sessionId
        val smsToNumberBody = SendSmsToNumberForMultiAccountBody(sessionId, number, identifier!!)
        view?.startLoader()
        NetworkCalls.sendSmsForMultiAccountToNumber(smsToNumberBody, object : NetworkCalls.CustomBaseCallbackListener() {
            override fun onSuccess(response: Any?) {
                view?.stopLoader()
                // Passes the number chosen for this request, not a later one, along with the
                // stored identifier.
                view?.navigateToVerification(number, identifier!!)
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                view?.stopLoader()
                view?.onErrorDialog(errorMessage ?: context.getString(R.string.error_occurred))
            }

            override fun onFailure(t: Throwable?) {
                view?.stopLoader()
                view?.onErrorDialog(context.getString(R.string.error_occurred))
            }

        })
    }

    fun detachListener() {
        view = null
    }
}
