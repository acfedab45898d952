/*
 * Connects an OffersView to a CountrySpecificRoamingOffersInteractor. startGettingInfo with a
 * model tells the view a request is starting and then asks the interactor. The interactor reports
 * back through the OffersCallback methods, which forward the results to the view. After
 * detachListener clears the view, no new request starts and late results are dropped. The two
 * interface overloads of startGettingInfo have empty bodies, so only the model-based method starts
 * a request.
 */
package com.telrira.mygeocell.templates_package.presenters;

import android.content.Context;

import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;
import com.telrira.mygeocell.templates_package.fragments.views.OffersView;
import com.telrira.mygeocell.templates_package.interactors.CountrySpecificRoamingOffersInteractor;
import com.telrira.mygeocell.templates_package.models.CountrySpecificRoamingOffersModel;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;

import java.util.List;

public class CountrySpecificRoamingOffersPresenter implements OffersPresenter, OffersCallback
{
    private CountrySpecificRoamingOffersInteractor interactor;
    private OffersView offersView;
    private Context context;

    public CountrySpecificRoamingOffersPresenter(Context context, OffersView offersView)
    {
        this.context = context;
        this.offersView = offersView;
        // The presenter passes itself as the callback, so results arrive through
        // onSuccessChildren, onSuccessFields and onError below.
        this.interactor = new CountrySpecificRoamingOffersInteractor(context, this);
    }

    public void startGettingInfo(final CountrySpecificRoamingOffersModel model, final boolean showLoader)
    {
        if (null != offersView)
        {
            offersView.onPreRequest();
            interactor.getInfo(model, showLoader);
        }
    }

    @Override
    public void startGettingInfo(final MethodType methodType, final Integer id, final boolean showLoader)
    {

    }

    @Override
    public void startGettingInfo(final MethodType methodType, final boolean showLoader)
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
        if (null != offersView)
        {
            // onPreResponse is called before the fields are handed over, so the view can leave its
            // request state first; results with children skip this call.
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
