/*
 * Connects a BucketMetiView to an ActiveServicesInteractor, which init creates with this presenter
 * as its callback. startGettingInfo shows the loader and hands the request to the interactor.
 * Results come back through onSuccess or onError and are forwarded to the view. After
 * detachListener clears the view, start requests and callbacks do nothing, so results that arrive
 * late are dropped.
 */
package com.telrira.mygeocell.activities.bucket_meti_activity

import android.content.Context
import com.telrira.mygeocell.callbacks.ActiveServicesInteractorCallback
import com.telrira.mygeocell.interactors.ActiveServicesInteractor
import com.telrira.mygeocell.networks.model.GetActiveServicesResult
import com.telrira.mygeocell.networks.model.login_registration.MethodType
import com.telrira.mygeocell.test_shit.ActiveServicesPresenter

class BucketMetiPresenter(private val context: Context, private var view: BucketMetiView?) : ActiveServicesInteractorCallback, ActiveServicesPresenter {

    /**
     * A val assigned in the init block, once the context and the presenter exist.
     */
    private val interactor: ActiveServicesInteractor

    override fun startGettingInfo(methodType: MethodType, refresh: Boolean) {
        if (view != null) {
            view!!.startLoader()
            interactor.startGettingInfo(methodType, refresh)
        }
    }

    override fun onSuccess(model: GetActiveServicesResult.ParamsBody) {
        val ls = model.children
        val fields = model.fields
        if (view != null) {
            view!!.stopLoader()
            view!!.onPreSuccess()
            // The view is called in this order: stop the loader, onPreSuccess, the list, then the
            // fields. ls!! throws if the result has no children.
            view!!.onListLoaded(ls!!)
            view!!.onFieldsLoaded(fields)
        }
    }

    override fun onError(error: String) {
        if (view != null) {
            view!!.onError(error)
        }
    }

    override fun detachListener() {
        // Only drops the view reference; nothing in this code tells the interactor.
        view = null
    }

    init {
        interactor = ActiveServicesInteractor(context, this)
    }
}
