/*
 * Pairs a heading string with a map from a region key to the list of offices under it; both are
 * set only by the constructor and are returned without copying.
 */
package com.telrira.mygeocell.model.map;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class RegionsAndOfficesModel implements Serializable {
	private String title1;
	private Map<String, List<MapTestModel>> regionsAndOffices;

	public RegionsAndOfficesModel(String title1, Map<String, List<MapTestModel>> regionsAndOffices) {
		this.title1 = title1;
		this.regionsAndOffices = regionsAndOffices;
	}

	public String getTitle1() {
		return title1;
	}

	public Map<String, List<MapTestModel>> getRegionsAndOffices() {
		return regionsAndOffices;
	}
}
