/*
 * Base view callbacks with an Object result, plus a separate buy-with-card success.
 */
package com.telrira.mygeocell.new_popups.views;

import com.telrira.mygeocell.new_popups.views.base.BaseView;

public interface BucketMetiView extends BaseView<Object> {
    void onSuccessBuyWithCard();
}
