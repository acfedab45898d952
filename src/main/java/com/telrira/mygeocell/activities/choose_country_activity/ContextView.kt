/*
 * Exposes a Context from a view object.
 */
package com.telrira.mygeocell.activities.choose_country_activity

import android.content.Context

interface ContextView {
    fun getViewContext(): Context
}
