/*
 * Connects ActiveServicesInteractor to a BalanceDetailedView. startGettingInfo shows the loader
 * and starts a fetch, and the interactor reports back through onSuccess or onError. onSuccess
 * turns the response into a BalanceDetailedModel and hands the header, footer, items and fields to
 * the view, in that order. Once detachListener clears the view, results are dropped.
 */
package com.telrira.mygeocell.activities.balance_det_activity

import android.content.Context

import com.telrira.mygeocell.callbacks.ActiveServicesInteractorCallback
import com.telrira.mygeocell.events.OnErrorOccurredEvent
import com.telrira.mygeocell.interactors.ActiveServicesInteractor
import com.telrira.mygeocell.networks.model.GetActiveServicesResult
import com.telrira.mygeocell.networks.model.login_registration.MethodType
import com.telrira.mygeocell.test_shit.ActiveServicesPresenter

import org.greenrobot.eventbus.EventBus

class BalanceDetailedPresenter(private val context: Context, private var view: BalanceDetailedView?) : ActiveServicesInteractorCallback,
    ActiveServicesPresenter {
    private val interactor: ActiveServicesInteractor

    init {
        // Passes this presenter as the interactor's callback, so results arrive in onSuccess and
        // onError.
        interactor = ActiveServicesInteractor(context, this)
    }

    override fun startGettingInfo(methodType: MethodType, refresh: Boolean) {
        // With no view attached, neither the loader nor the request starts.
        view?.run {
            startLoader()
            interactor.startGettingInfo(methodType, refresh)
        }
    }

    override fun onSuccess(paramsBody: GetActiveServicesResult.ParamsBody) {

        // Covers both building the model and the view calls, so a null children list or a failing
        // callback posts OnErrorOccurredEvent and skips the calls that follow.
        try {
            val model = paramsBody.getBalanceDetailedModel(context)
            val title2 = model.title2
            val title3 = model.title3
            val title6 = model.title6
            val icon = model.icon
            val children = model.children

            view?.run {
                stopLoader()
                onPreSuccess()
                onListHeaderLoaded(icon, title2, title3)
                onListFooterLoaded(title6, paramsBody.nodeId, paramsBody.contentNodeType)
                onListItemsLoaded(children!!)
                onFieldsLoaded(paramsBody.fields)
            }

        } catch (e: Exception) {
            EventBus.getDefault().post(OnErrorOccurredEvent());
            e.printStackTrace()
        }
    }

    override fun onError(error: String) {
        view?.onError(error)
    }

    override fun detachListener() {
        view = null
    }
}
