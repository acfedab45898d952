/*
 * Loads roaming countries through the interactor and passes the result to the view, showing the
 * loader before each request and hiding it in either callback. The view sits in a nullable field
 * that onDestroy clears, so callbacks that arrive after that are ignored.
 */
package com.telrira.mygeocell.activities.choose_country_activity

import com.telrira.mygeocell.interactors.RoamingCountriesInteractor
import com.telrira.mygeocell.interactors.impl.RoamingCountriesInteractorImpl
import com.telrira.mygeocell.networks.model.GetRoamingCountriesResult

class ChooseCountryPresenterImpl(view: ChooseCountryView) :
    ChooseCountryPresenter {
    private var view: ChooseCountryView? = null

    private val interactor: RoamingCountriesInteractor

    init {

        this.view = view
        interactor = RoamingCountriesInteractorImpl(view)
    }


    override fun startLoading() {
        view?.run {
            showLoader()
            // The callback property is initialized during construction, after the init block, so
            // it is set before startLoading can run.
            interactor.fetchRoamingCountries(callback)
        }

    }


    private val callback = object : RoamingCountriesInteractor.Callback {
        // The elvis operator makes each callback return Unit when the view has been cleared.
        override fun onSuccess(model: GetRoamingCountriesResult.ParamsBody) = view?.run {
            hideLoader()
            this.onItemLoaded(model.countries)
        } ?: Unit

        override fun onError(error: String) = view?.run {
            hideLoader()
            this.onError(error)
        } ?: Unit
    }

    override fun onDestroy() {
        view = null
    }


}
