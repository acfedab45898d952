/*
 * Builds a service description from a server content node tree and keeps the parsed parts. convert
 * reads the node's action type and state from its own fields, then walks its direct children.
 * Service-code children become ServiceCodeType entries, and a service-description child supplies
 * the localized titles. The typed getters look up one field by key and return null when it is
 * absent, which lets convert apply defaults. When a code or type is missing, or an exception
 * occurs, convert posts an OnErrorOccurredEvent, returns false and never reaches the setters.
 */
package com.telrira.mygeocell.model;

import com.telrira.mygeocell.events.OnErrorOccurredEvent;
import com.telrira.mygeocell.networks.ServiceDescription;
import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.ContentNodeField;
import com.telrira.mygeocell.networks.model.ContentNodeFieldKeyType;
import com.telrira.mygeocell.networks.model.ContentNodeType;
import com.telrira.mygeocell.networks.model.NodeActionType;
import com.telrira.mygeocell.networks.model.ServiceActivationMethod;
import com.telrira.mygeocell.networks.model.ServiceCodeType;
import com.telrira.mygeocell.networks.model.ServiceState;
import com.telrira.mygeocell.networks.model.ServiceType;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;
import com.telrira.mygeocell.utils.Settings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ServiceModel implements Serializable {
	/**
	 * Filled only by convert or by the setters; all four are null until then.
	 */
	protected NodeActionType nodeActionType;
	protected ServiceState serviceState;
	protected List<ServiceCodeType> serviceCodeTypes;
	protected ServiceDescription serviceDescription;

	/**
	 * Keeps the parsed values in locals and assigns them only at the end, so a rejected node
	 * cannot leave the model half updated.
	 */
	public boolean convert(ContentNode node) {
		try {
			// Read once and reused for every description title in the loop.
			int languageId = Settings.getInstance().getLanguage().getIntValue();
			ContentNodeFieldArray contentNodeFieldArray = node.getFields();
			List<ContentNode> children = node.getChildren();

			Integer nodeActionTypeId = getInt(contentNodeFieldArray, ContentNodeFieldKeyType.NODE_ACTION_TYPE);
			// Unlike code and type below, a missing action type or service state is not rejected
			// explicitly.
			NodeActionType nodeActionType = NodeActionType.getKey(nodeActionTypeId);

			Integer serviceStateId = getInt(contentNodeFieldArray, ContentNodeFieldKeyType.SERVICE_STATE);
			ServiceState serviceState = ServiceState.getKey(serviceStateId);

			// Starts empty, so a node without service-code children still ends with an empty list
			// rather than null.
			List<ServiceCodeType> serviceCodeTypes = new ArrayList<>();
			ServiceDescription serviceDescription = null;
			// Children are matched by their node type value, and children of any other type are
			// skipped.
			if (children != null) {
				for (ContentNode innerNode : children) {
					if (innerNode.getContentNodeType() == ContentNodeType.SERVICE_CODE.getValue()) {
						ContentNodeFieldArray innerArray = innerNode.getFields();
						String serviceCode = getSimpleString(innerArray, ContentNodeFieldKeyType.SERVICE_CODE);
						// Code and type are the two required fields; a child missing either one
						// rejects the whole node.
						if (serviceCode == null) {
							throwError();
							return false;
						}
						Integer serviceTypeId = getInt(innerArray, ContentNodeFieldKeyType.SERVICE_TYPE);
						if (serviceTypeId == null) {
							throwError();
							return false;
						}
						ServiceType serviceType = ServiceType.getKey(serviceTypeId);

						Double priceDouble = getDouble(innerArray, ContentNodeFieldKeyType.PRICE);
						// A missing price becomes 0.0.
						Double price = priceDouble == null ? 0 : priceDouble;

						Boolean canActivateForFriend = getBoolean(innerArray, ContentNodeFieldKeyType.CAN_ACTIVATE_FOR_FRIEND);
						// A missing friend flag defaults to false, and a missing bundle id
						// defaults to 0.
						canActivateForFriend = canActivateForFriend == null ? false : canActivateForFriend;
						Integer bundleId = getInt(innerArray, ContentNodeFieldKeyType.BUNDLE_ID);
						bundleId = bundleId == null ? 0 : bundleId;
						Integer serviceActivationMethodId = getInt(innerArray, ContentNodeFieldKeyType.SERVICE_ACTIVATION_METHOD);
						// A missing activation method falls back to STANDARD; a present id is
						// mapped through getKey.
						ServiceActivationMethod serviceActivationMethod = serviceActivationMethodId == null ?
								ServiceActivationMethod.STANDARD : ServiceActivationMethod.getKey(serviceActivationMethodId);

						ServiceCodeType serviceCodeType = new ServiceCodeType(serviceType, serviceCode, price, canActivateForFriend, serviceActivationMethod, bundleId);
						serviceCodeTypes.add(serviceCodeType);
					} else if (innerNode.getContentNodeType() == ContentNodeType.SERVICE_DESCRIPTION.getValue()) {
						ContentNodeFieldArray innerArray = innerNode.getFields();
						String title1 = getTitle(languageId, innerArray, ContentNodeFieldKeyType.TITLE1);
						String title2 = getTitle(languageId, innerArray, ContentNodeFieldKeyType.TITLE2);
						serviceDescription = new ServiceDescription(title1, title2);
					}
				}
			}
			setNodeActionType(nodeActionType);
			setServiceState(serviceState);
			setServiceCodeTypes(serviceCodeTypes);
			setServiceDescription(serviceDescription);

			return true;
		} catch (Exception e) {
			e.printStackTrace();
			EventBus.getDefault().post(new OnErrorOccurredEvent());
			return false;
		}

	}

	/**
	 * Only posts the error event and throws nothing, so each caller has to return by itself.
	 */
	private void throwError() {
		EventBus.getDefault().post(new OnErrorOccurredEvent());
	}

	/**
	 * Finds the field by key and picks its localized string for languageId; returns null when the
	 * key is absent.
	 */
	protected String getTitle(int languageId, ContentNodeFieldArray contentNodeFieldArray, ContentNodeFieldKeyType contentNodeFieldKeyType) {
		ContentNodeField contentNodeField = contentNodeFieldArray.where(contentNodeFieldKeyType);
		String value = null;
		if (contentNodeField != null) {
			value = AppUtils.getLocalizedString(languageId, contentNodeField.getDataParsed().getLocalizedStrings());
		}
		return value;
	}

	protected String getSimpleString(ContentNodeFieldArray contentNodeFieldArray, ContentNodeFieldKeyType contentNodeFieldKeyType) {
		ContentNodeField contentNodeField = contentNodeFieldArray.where(contentNodeFieldKeyType);
		String value = null;
		if (contentNodeField != null) {
			value = contentNodeField.getDataParsed().getValueAsString();
		}
		return value;
	}

	/**
	 * Follows the same pattern as the other typed getters: null when the key is absent, otherwise
	 * the parsed value converted to the requested type.
	 */
	protected Integer getInt(ContentNodeFieldArray contentNodeFieldArray, ContentNodeFieldKeyType contentNodeFieldKeyType) {
		ContentNodeField contentNodeField = contentNodeFieldArray.where(contentNodeFieldKeyType);
		Integer value = null;
		if (contentNodeField != null) {
			value = contentNodeField.getDataParsed().getValueAsInteger();
		}
		return value;
	}

	protected Double getDouble(ContentNodeFieldArray contentNodeFieldArray, ContentNodeFieldKeyType contentNodeFieldKeyType) {
		ContentNodeField contentNodeField = contentNodeFieldArray.where(contentNodeFieldKeyType);
		Double value = null;
		if (contentNodeField != null) {
			value = contentNodeField.getDataParsed().getValueAsDouble();
		}
		return value;
	}

	protected Boolean getBoolean(ContentNodeFieldArray contentNodeFieldArray, ContentNodeFieldKeyType contentNodeFieldKeyType) {
		ContentNodeField contentNodeField = contentNodeFieldArray.where(contentNodeFieldKeyType);
		Boolean value = null;
		if (contentNodeField != null) {
			value = contentNodeField.getDataParsed().getValueAsBoolean();
		}
		return value;
	}

	/**
	 * Overload that reads the current language from Settings on every call.
	 */
	protected String getTitle(ContentNodeFieldArray contentNodeFieldArray, ContentNodeFieldKeyType contentNodeFieldKeyType) {
		int languageId = Settings.getInstance().getLanguage().getIntValue();
		return getTitle(languageId, contentNodeFieldArray, contentNodeFieldKeyType);
	}

	public NodeActionType getNodeActionType() {
		return nodeActionType;
	}

	public void setNodeActionType(NodeActionType nodeActionType) {
		this.nodeActionType = nodeActionType;
	}

	public ServiceState getServiceState() {
		return serviceState;
	}

	public void setServiceState(ServiceState serviceState) {
		this.serviceState = serviceState;
	}

	public List<ServiceCodeType> getServiceCodeTypes() {
		return serviceCodeTypes;
	}

	public void setServiceCodeTypes(List<ServiceCodeType> serviceCodeTypes) {
		this.serviceCodeTypes = serviceCodeTypes;
	}

	public ServiceDescription getServiceDescription() {
		return serviceDescription;
	}

	public void setServiceDescription(ServiceDescription serviceDescription) {
		this.serviceDescription = serviceDescription;
	}

	/**
	 * Returns NEGATIVE_INFINITY for an empty list; for example, prices 0.0, 4.5 and 2.0 give 4.5.
	 * Expects serviceCodeTypes to be non-null, which holds after a successful convert.
	 */
	public Double getMaxPrice() {
		Double max = Double.NEGATIVE_INFINITY;
		for (ServiceCodeType serviceCodeType: serviceCodeTypes) {
			Double price = serviceCodeType.getPrice();
			if (price > max) {
				max = price;
			}
		}
		return max;
	}

	@Override
	public String toString() {
		return "ServiceModel{" +
				"nodeActionType=" + nodeActionType +
				", serviceState=" + serviceState +
				", serviceCodeTypes=" + serviceCodeTypes +
				", serviceDescription=" + serviceDescription +
				'}';
	}
}
