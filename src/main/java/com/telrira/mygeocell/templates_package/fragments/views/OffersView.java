/*
 * Callbacks a screen receives around one content request: before it starts, when the response
 * arrives, its fields and its children on success, or an error message.
 */
package com.telrira.mygeocell.templates_package.fragments.views;

import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;

import java.util.List;

public interface OffersView {

	void onSuccessFields(ContentNodeFieldArray fields);

	void onSuccessChildren(List<ContentNode> nodeList);

	void onPreRequest();

	void onPreResponse();

	void onError(String errorMessage);
}
