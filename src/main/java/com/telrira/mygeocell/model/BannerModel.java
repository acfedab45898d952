/*
 * Serializable, so a whole banner can travel as a Bundle or Intent extra. Fields start at Java
 * defaults (id 0, flags false, strings and type null) and are filled through setters. No field is
 * checked or derived.
 */
package com.telrira.mygeocell.model;

import com.telrira.mygeocell.networks.model.BannerDestinationType;

import java.io.Serializable;

/**
 * Banner shared by the carousel and the popup: picture, destination type, titles, popup flags and
 * the id sent when a popup is skipped.
 */
public class BannerModel implements Serializable {
	/**
	 * Stays 0 when an instance is built by either constructor and setId is never called.
	 */
	private int id;
	private BannerDestinationType bannerDestinationType;
	private String photoUrl;
	private String title1;
	private String title2;
	private String title3;
	private boolean fullScreen;
	private boolean skip;

	/**
	 * No-argument form; the caller fills each field through the setters.
	 */
	public BannerModel() {
	}

	/**
	 * Sets only the destination type; every other field keeps its default until it is set.
	 */
	public BannerModel(BannerDestinationType bannerDestinationType) {
		this.bannerDestinationType = bannerDestinationType;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public BannerDestinationType getBannerDestinationType() {
		return bannerDestinationType;
	}

	public void setBannerDestinationType(BannerDestinationType bannerDestinationType) {
		this.bannerDestinationType = bannerDestinationType;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public String getTitle1() {
		return title1;
	}

	public void setTitle1(String title1) {
		this.title1 = title1;
	}

	public String getTitle2() {
		return title2;
	}

	public void setTitle2(String title2) {
		this.title2 = title2;
	}

	public String getTitle3() {
		return title3;
	}

	public void setTitle3(String title3) {
		this.title3 = title3;
	}

	public boolean isFullScreen() {
		return fullScreen;
	}

	public void setFullScreen(boolean fullScreen) {
		this.fullScreen = fullScreen;
	}

	public boolean isSkip() {
		return skip;
	}

	public void setSkip(boolean skip) {
		this.skip = skip;
	}
}
