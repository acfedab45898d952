/*
 * Supported UI languages, each with a numeric id, a short code and a display name in its own
 * script.
 */
package com.telrira.mygeocell.model;

public enum Language {
	/**
	 * The numeric ids 1 to 3 are what Settings returns through getIntValue and what callers pass
	 * as languageId to choose localized strings.
	 */
	KA(1, "ka", "ქართული"), EN(2, "en", "English"), RU(3, "ru", "Русский");

	private int intValue;
	private String stringValue;
	private String longerVersionValue;

	Language(int intValue, String stringValue, String longerVersionValue) {
		this.intValue = intValue;
		this.stringValue = stringValue;
		this.longerVersionValue = longerVersionValue;
	}

	public int getIntValue() {
		return intValue;
	}

	public String getStringValue() {
		return stringValue;
	}

	public String getLongerVersionValue() {
		return longerVersionValue;
	}
}
