/*
 * Carries the result of creating or editing a direct debit: a success flag, localized success and
 * failure messages, account and subscriber ids, and whether a debit card is required. It can be
 * built empty and filled through setters, or filled all at once through the full constructor.
 */
package com.telrira.mygeocell.model;

import com.telrira.mygeocell.networks.model.LocalizedString;

import java.util.List;

public class EditOrCreateDebitResponseModel {
	private boolean success;
	private List<LocalizedString> successMessages;
	private List<LocalizedString> failureMessages;
	/**
	 * Boxed ids, so they stay null when the empty constructor is used or when no value is
	 * supplied.
	 */
	private Integer accountId;
	private Integer subscriberId;
	private boolean requiresDebitCard;

	/**
	 * Leaves both lists and both ids null and both booleans false.
	 */
	public EditOrCreateDebitResponseModel() {

	}

	public EditOrCreateDebitResponseModel(boolean success, List<LocalizedString> successMessages, List<LocalizedString> failureMessages, Integer accountId, Integer subscriberId, boolean requiresDebitCard) {
		this.success = success;
		this.successMessages = successMessages;
		this.failureMessages = failureMessages;
		this.accountId = accountId;
		this.subscriberId = subscriberId;
		this.requiresDebitCard = requiresDebitCard;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public List<LocalizedString> getSuccessMessages() {
		return successMessages;
	}

	/**
	 * Despite the parameter name, this replaces the success messages list.
	 */
	public void setSuccessMessages(List<LocalizedString> errorDescriptions) {
		this.successMessages = errorDescriptions;
	}

	public List<LocalizedString> getFailureMessages() {
		return failureMessages;
	}

	/**
	 * Replaces the failure messages list by reference.
	 */
	public void setFailureMessages(List<LocalizedString> errorDescriptions) {
		this.failureMessages = errorDescriptions;
	}

	public Integer getAccountId() {
		return accountId;
	}

	public void setAccountId(Integer accountId) {
		this.accountId = accountId;
	}

	public Integer getSubscriberId() {
		return subscriberId;
	}

	public void setSubscriberId(Integer subscriberId) {
		this.subscriberId = subscriberId;
	}

	public boolean isRequiresDebitCard() {
		return requiresDebitCard;
	}

	public void setRequiresDebitCard(boolean requiresDebitCard) {
		this.requiresDebitCard = requiresDebitCard;
	}
}
