/*
 * Actions the country screen asks of its presenter: start loading and release the view.
 */
package com.telrira.mygeocell.activities.choose_country_activity

interface ChooseCountryPresenter {

    fun startLoading()

    fun onDestroy()

}
