/*
 * Connects an OffersView to a GeneralTemplateInteractor. startGettingInfo with a parent id signals
 * the view and asks the interactor for that parent's content. The interactor's results return
 * through the OffersCallback methods to the view. The overload without an id has an empty body.
 * After detachListener clears the view, no request starts and late results are ignored.
 */
package com.telrira.mygeocell.templates_package.presenters;

import android.content.Context;

import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;
import com.telrira.mygeocell.templates_package.fragments.views.OffersView;
import com.telrira.mygeocell.templates_package.interactors.GeneralTemplateInteractor;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;

import java.util.List;

public class GeneralTemplatePresenter implements OffersPresenter, OffersCallback
{
    private GeneralTemplateInteractor interactor;
    private OffersView offersView;
    private Context context;

    public GeneralTemplatePresenter(Context context, OffersView offersView)
    {
        this.context = context;
        this.offersView = offersView;
        this.interactor = new GeneralTemplateInteractor(context, this);
    }

    @Override
    public void startGettingInfo(final MethodType methodType, final boolean showLoader)
    {

    }

    /**
     * When the view has been detached, both onPreRequest and the request itself are skipped.
     */
    @Override
    public void startGettingInfo(final MethodType methodType, Integer parentId, final boolean showLoader)
    {
        if (null != offersView)
        {
            offersView.onPreRequest();
            interactor.getInfo(methodType, parentId, showLoader);
        }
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
            // The view hears onPreResponse before it receives the fields; results with children
            // arrive without it.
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
