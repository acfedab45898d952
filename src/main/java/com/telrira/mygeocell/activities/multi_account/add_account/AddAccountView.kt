/*
 * Display callbacks: toggling a loader, listing mobile numbers, opening verification for a number,
 * showing error dialogs.
 */
package com.telrira.mygeocell.activities.multi_account.add_account

interface AddAccountView {
    fun startLoader()
    fun stopLoader()
    fun showNumbersList(mobileNumbers: List<String>)
    fun navigateToVerification(mobileNumber: String, identifier: String)
    fun onErrorDialog(message: String)
}
