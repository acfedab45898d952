/*
 * Connects an OffersView to a TemplateInteractor for one parent id fixed at construction.
 * startGettingInfo with only a method type signals the view and asks the interactor for that
 * parent. Results come back through the OffersCallback methods to the view. The overload that
 * takes a parent id has an empty body, so the stored id is what every request uses. detachListener
 * clears the view, so later requests and results are skipped.
 */
package com.telrira.mygeocell.templates_package.presenters;

import android.content.Context;

import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;
import com.telrira.mygeocell.templates_package.fragments.views.OffersView;
import com.telrira.mygeocell.templates_package.interactors.TemplateInteractor;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;

import java.util.List;

public class TemplatePresenter implements OffersPresenter, OffersCallback
{
    private TemplateInteractor interactor;
    private OffersView offersView;
    private Context context;
    /**
     * The parent whose content every request asks for; set only by the constructor.
     */
    private int parentId;

    public TemplatePresenter(Context context, OffersView offersView, final int parentId)
    {
        this.context = context;
        this.offersView = offersView;
        this.interactor = new TemplateInteractor(context, this);
        this.parentId = parentId;
    }

    @Override
    public void startGettingInfo(final MethodType methodType, final boolean showLoader)
    {
        if (null != offersView)
        {
            offersView.onPreRequest();
            interactor.getInfo(methodType, parentId, showLoader);
        }
    }

    @Override
    public void startGettingInfo(final MethodType method, final Integer parentId, final boolean showLoader)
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
            // onPreResponse comes before the fields so the view can leave its request state first.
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
