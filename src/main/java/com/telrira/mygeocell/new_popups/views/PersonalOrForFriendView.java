/*
 * Base view callbacks with an Object result, plus a buy-for-friend success.
 */
package com.telrira.mygeocell.new_popups.views;

import com.telrira.mygeocell.new_popups.views.base.BaseView;

public interface PersonalOrForFriendView extends BaseView<Object> {
    void onSuccessBuyForFriend();
}
