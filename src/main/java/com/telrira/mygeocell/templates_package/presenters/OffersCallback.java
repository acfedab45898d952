/*
 * Receives an interactor's results as child nodes, a field array or an error message. Each
 * presenter here implements it and forwards these to its view.
 */
package com.telrira.mygeocell.templates_package.presenters;

import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;

import java.util.List;

public interface OffersCallback
{
    void onSuccessChildren(List<ContentNode> nodes);

    void onSuccessFields(ContentNodeFieldArray fields);

    void onError(String errorMessage);

}
