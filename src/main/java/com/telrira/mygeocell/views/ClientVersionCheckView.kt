package com.telrira.mygeocell.views

/**
 * Callback for the client version check.
 */
interface ClientVersionCheckView {

    /* called when a new version is available */
    fun onNewVersionAvailable()

}
