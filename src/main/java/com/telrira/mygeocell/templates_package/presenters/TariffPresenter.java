/*
 * Connects an OffersView to a TariffsInteractor. startGettingInfo with a method type tells the
 * view a request is beginning and asks the interactor. The interactor reports back through the
 * OffersCallback methods, which forward to the view. The overload taking an id has an empty body.
 * detachListener nulls the view, after which requests are not started and incoming results are
 * dropped.
 */
package com.telrira.mygeocell.templates_package.presenters;

import android.content.Context;

import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;
import com.telrira.mygeocell.templates_package.fragments.views.OffersView;
import com.telrira.mygeocell.templates_package.interactors.TariffsInteractor;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;

import java.util.List;

public class TariffPresenter implements OffersPresenter, OffersCallback
{
    private TariffsInteractor interactor;
    private OffersView offersView;
    private Context context;

    public TariffPresenter(Context context, OffersView offersView)
    {
        this.context = context;
        this.offersView = offersView;
        // The presenter creates its own interactor and registers itself as that interactor's
        // callback.
        this.interactor = new TariffsInteractor(context, this);
    }

    @Override
    public void startGettingInfo(final MethodType methodType, final boolean showLoader)
    {
        if (null != offersView)
        {
            offersView.onPreRequest();
            interactor.getInfo(methodType, showLoader);
        }
    }

    @Override
    public void startGettingInfo(final MethodType methodType, final Integer id, final boolean showLoader)
    {
    }

    @Override
    public void detachListener()
    {
        this.offersView = null;
    }

    @Override
    public void onSuccessChildren(List<ContentNode> nodes)
    {
        if (null != offersView)
        {
            offersView.onSuccessChildren(nodes);
        }
    }

    @Override
    public void onSuccessFields(final ContentNodeFieldArray fields)
    {
        // Each callback checks the view first, since results may arrive after detachListener.
        if (null != offersView)
        {
            offersView.onPreResponse();
            offersView.onSuccessFields(fields);
        }
    }

    @Override
    public void onError(String errorMessage)
    {
        if (null != offersView)
        {
            offersView.onError(errorMessage);
        }
    }
}
