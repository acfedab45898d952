/*
 * A banner model whose target lies inside the app, adding an internal location to the destination
 * type that BannerModel stores.
 */
package com.telrira.mygeocell.model;

import com.telrira.mygeocell.networks.model.BannerDestinationType;

import java.io.Serializable;

public class InternalBannerModel extends BannerModel implements Serializable {
	private InternalLocationModel internalLocationModel;

	/**
	 * Leaves the location null and the BannerModel fields at their defaults.
	 */
	public InternalBannerModel() {
	}

	public InternalBannerModel(BannerDestinationType bannerDestinationType, InternalLocationModel internalLocationModel) {
		super(bannerDestinationType);
		this.internalLocationModel = internalLocationModel;
	}

	public InternalLocationModel getInternalLocationModel() {
		return internalLocationModel;
	}

	public void setInternalLocationModel(InternalLocationModel internalLocationModel) {
		this.internalLocationModel = internalLocationModel;
	}
}
