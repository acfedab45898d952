/*
 * Callbacks the presenter drives: loader visibility, loaded countries, and an error message that
 * may be null.
 */
package com.telrira.mygeocell.activities.choose_country_activity

import com.telrira.mygeocell.networks.model.RoamingCountries

interface ChooseCountryView : ContextView {

    fun onItemLoaded(item: RoamingCountries)
    fun showLoader()
    fun hideLoader()
    fun onError(error: String?)
}
