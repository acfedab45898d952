/*
 * Single callback that reports a payment outcome flag and an optional description.
 */
package com.telrira.mygeocell.activities.payment

fun interface ErrorSuccessListener {
    fun showErrorSuccessPage(success: Boolean, description: String?)

}
