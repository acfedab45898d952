/*
 * Extends the shared active-services view contract with a callback that receives the loaded
 * installment model.
 */
package com.telrira.mygeocell.activities.installment;

import com.telrira.mygeocell.activities.installment.model.InstallmentModel;
import com.telrira.mygeocell.test_shit.ActiveServicesView;

public interface InstallmentView extends ActiveServicesView {

    void onSuccess(InstallmentModel model);
}
