/*
 * A deep link split into its base path and optional last segment.
 */
package com.telrira.mygeocell.deeplinks

data class DeeplinkData(val path: String, val pathParameter: String?)
