/*
 * Mutable static base URL and a backDoor flag read from BuildConfig.
 */
package com.telrira.mygeocell.utils

import com.telrira.mygeocell.BuildConfig

object AppUrls {
    @JvmField
    var URL = "https://mobileapp.example/"
    @JvmField
    var backDoor: Boolean? = BuildConfig.BACKDOOR
}
