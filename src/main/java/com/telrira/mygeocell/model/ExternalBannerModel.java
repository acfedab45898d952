/*
 * A banner model whose target lies outside the app, adding an external location to the destination
 * type that BannerModel stores.
 */
package com.telrira.mygeocell.model;

import com.telrira.mygeocell.networks.model.BannerDestinationType;

import java.io.Serializable;

public class ExternalBannerModel extends BannerModel implements Serializable {
	private ExternalLocationModel externalLocationModel;

	/**
	 * Leaves the location null and the BannerModel fields at their defaults.
	 */
	public ExternalBannerModel() {
	}

	public ExternalBannerModel(BannerDestinationType bannerDestinationType, ExternalLocationModel externalLocationModel) {
		super(bannerDestinationType);
		this.externalLocationModel = externalLocationModel;
	}

	public ExternalLocationModel getExternalLocationModel() {
		return externalLocationModel;
	}

	public void setExternalLocationModel(ExternalLocationModel externalLocationModel) {
		this.externalLocationModel = externalLocationModel;
	}
}
