/*
 * Receives the outcome of an installment data request: either the parsed model or an error
 * message.
 */
package com.telrira.mygeocell.activities.ganvadeba_act;

public interface GanvadebaInteractorCallback {

    void onSuccess(GanvadebaModel model);

    void onError(String error);

}
