/*
 * Toolbar variants that toolbarHelper.updatePageState switches between per destination.
 */
package com.telrira.mygeocell.activities.menu

enum class PageState {
    SIMPLE_ACTIONBAR,
    GEOCELL_LOGO_ACTIONBAR,
    NUMBER_ACTIONBAR,
    PAYMENTS
}
