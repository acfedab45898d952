/*
 * View callbacks whose success result is the list of activation models nested in the
 * flexible-services activation result type.
 */
package com.telrira.mygeocell.new_popups.views;

import com.telrira.mygeocell.networks.model.ActivateFlexibleServicesResult;
import com.telrira.mygeocell.new_popups.views.base.BaseView;

import java.util.List;

public interface ErrorSuccessForFlexibleView extends BaseView<List<ActivateFlexibleServicesResult.ParamsBody.ActivateFlexibleServicesModel>> {
}
