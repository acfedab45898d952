/*
 * Callbacks the view exposes to its presenter: loader start and stop, an error message, a
 * pre-success hook, and the loaded fields.
 */
package com.telrira.mygeocell.test_shit;

import com.telrira.mygeocell.utils.ContentNodeFieldArray;

public interface ActiveServicesView {
    void startLoader();

    void stopLoader();

    void onError(String error);

    void onPreSuccess();

    void onFieldsLoaded(ContentNodeFieldArray infoFields);
}
