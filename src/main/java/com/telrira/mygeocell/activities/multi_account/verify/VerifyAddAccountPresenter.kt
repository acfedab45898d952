/*
 * Runs the network side of the SMS confirmation: verifySms submits the entered code, and
 * onResendClick asks for a new SMS. Both send the current session id, number and identifier. Each
 * request starts its matching loader first and stops it in every callback before reporting success
 * or showing an error dialog. The view is nullable, so detachListener can cut it off, and any
 * callback after that does nothing.
 */
package com.telrira.mygeocell.activities.multi_account.verify

import android.content.Context

import com.telrira.mygeocell.R
import com.telrira.mygeocell.networks.NetworkCalls
import com.telrira.mygeocell.networks.model.SendSmsToNumberForMultiAccountBody
import com.telrira.mygeocell.networks.model.VerifySmsForMultiAccountBody
import com.telrira.mygeocell.utils.Settings

/**
 * view is a var only so that detachListener can clear it.
 */
class VerifyAddAccountPresenter (private  val  context: Context, private var view: VerifyAddAccountView?, private val number: String, private val identifier: String){

    fun verifySms(smsCode: String) {
        val sessionId = Settings.getInstance().userInformation.sessionId
        val model = VerifySmsForMultiAccountBody(sessionId,number,identifier,smsCode)

        view?.startLoader()
        NetworkCalls.verifyMultiAccountSms(model, object : NetworkCalls.CustomBaseCallbackListener() {
            override fun onSuccess(response: Any?) {
                view?.stopLoader()
                view?.onSuccess()
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                view?.stopLoader()
                // The server's message is shown when present; a null message falls back to the
                // generic error string.
                view?.onErrorDialog(errorMessage ?: context.getString(R.string.error_occurred))
            }

            override fun onFailure(t: Throwable?) {
                view?.stopLoader()
                // Transport failures always show the generic error, never the exception text.
                view?.onErrorDialog(context.getString(R.string.error_occurred))
            }
        })
    }

    fun onResendClick(){
        val sessionId = Settings.getInstance().userInformation.sessionId
        val model = SendSmsToNumberForMultiAccountBody(sessionId,number,identifier)

        view?.startLoaderOnResend()
        NetworkCalls.sendSmsForMultiAccountToNumber(model, object : NetworkCalls.CustomBaseCallbackListener() {
            override fun onSuccess(response: Any?) {
                // A successful resend only stops the loader; the code already entered is left as
                // it is.
                view?.stopLoaderOnResend()
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                view?.stopLoaderOnResend()
                view?.onErrorDialog(errorMessage ?: context.getString(R.string.error_occurred))
            }

            override fun onFailure(t: Throwable?) {
                view?.stopLoaderOnResend()
                view?.onErrorDialog(context.getString(R.string.error_occurred))
            }
        })
    }

    fun detachListener() {
        view = null
    }

}
