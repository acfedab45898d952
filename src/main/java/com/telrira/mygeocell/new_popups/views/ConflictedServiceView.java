/*
 * View callbacks limited to the base lifecycle, with an Object result.
 */
package com.telrira.mygeocell.new_popups.views;

import com.telrira.mygeocell.new_popups.views.base.BaseView;

public interface ConflictedServiceView extends BaseView<Object> {
}
