/*
 * Groups three values that describe an in-app banner target: an internal destination type, an
 * arbitrary location and an offers branch id. Each may be null, and each can be set after
 * creation.
 */
package com.telrira.mygeocell.model;

import com.telrira.mygeocell.networks.model.BannerInternalArbitraryLocation;
import com.telrira.mygeocell.networks.model.BannerInternalDestinationType;

import java.io.Serializable;

public class InternalLocationModel implements Serializable {
	private BannerInternalDestinationType bannerInternalDestinationType;
	private BannerInternalArbitraryLocation bannerInternalArbitraryLocation;
	/**
	 * A boxed Integer, so it can be null when no branch id is given.
	 */
	private Integer bannerInternalLocationOffersBranchId;

	/**
	 * Leaves all three fields null until the setters are called.
	 */
	public InternalLocationModel() {

	}

	/**
	 * Stores the three values as given and does not check one field against another.
	 */
	public InternalLocationModel(BannerInternalDestinationType bannerInternalDestinationType, BannerInternalArbitraryLocation bannerInternalArbitraryLocation, Integer bannerInternalLocationOffersBranchId) {
		this.bannerInternalDestinationType = bannerInternalDestinationType;
		this.bannerInternalArbitraryLocation = bannerInternalArbitraryLocation;
		this.bannerInternalLocationOffersBranchId = bannerInternalLocationOffersBranchId;
	}

	public BannerInternalDestinationType getBannerInternalDestinationType() {
		return bannerInternalDestinationType;
	}

	public void setBannerInternalDestinationType(BannerInternalDestinationType bannerInternalDestinationType) {
		this.bannerInternalDestinationType = bannerInternalDestinationType;
	}

	public BannerInternalArbitraryLocation getBannerInternalArbitraryLocation() {
		return bannerInternalArbitraryLocation;
	}

	public void setBannerInternalArbitraryLocation(BannerInternalArbitraryLocation bannerInternalArbitraryLocation) {
		this.bannerInternalArbitraryLocation = bannerInternalArbitraryLocation;
	}

	public Integer getBannerInternalLocationOffersBranchId() {
		return bannerInternalLocationOffersBranchId;
	}

	public void setBannerInternalLocationOffersBranchId(Integer bannerInternalLocationOffersBranchId) {
		this.bannerInternalLocationOffersBranchId = bannerInternalLocationOffersBranchId;
	}
}
