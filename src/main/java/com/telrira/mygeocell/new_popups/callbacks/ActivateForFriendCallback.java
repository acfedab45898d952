/*
 * Callback type for a request whose success result is a list of strings.
 */
package com.telrira.mygeocell.new_popups.callbacks;

import com.telrira.mygeocell.new_popups.callbacks.base.BaseCallback;

import java.util.List;

public interface ActivateForFriendCallback extends BaseCallback<List<String>> {
}
