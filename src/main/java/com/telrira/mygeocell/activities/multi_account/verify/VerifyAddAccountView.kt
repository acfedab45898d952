/*
 * Callbacks for an account-verification screen, with separate loaders for verifying and resending.
 */
package com.telrira.mygeocell.activities.multi_account.verify

interface VerifyAddAccountView {

    fun startLoader()
    fun startLoaderOnResend()
    fun stopLoader()
    fun stopLoaderOnResend()

    fun onErrorDialog(message: String?)

    fun onSuccess()

}
