/*
 * Turns the offices reply, which is a content-node tree, into a title plus an ordered map from
 * region name to that region's offices. getModel reads the root TITLE1, then walks the direct
 * children in order. A section-renderer child opens a new region. Each office-type child becomes a
 * MapTestModel added to the current region's list. Text is chosen for the language stored in
 * Settings.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.model.map.MapTestModel;
import com.telrira.mygeocell.model.map.RegionsAndOfficesModel;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;
import com.telrira.mygeocell.utils.Settings;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GetRegionsAndOfficesResult extends JSONMessageMyGeocell {

    @SerializedName("params")
    private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }


    public static class ParamsBody extends ContentNode {

        public RegionsAndOfficesModel getModel() {
            // LinkedHashMap keeps regions in the order their sections appear; a repeated region
            // name replaces the earlier entry.
            Map<String, List<MapTestModel>> regionsAndOffices = new LinkedHashMap<>();

            List<MapTestModel> offices = new ArrayList<>();

            ContentNodeFieldArray rootFields = getFields();
            int languageCode = Settings.getInstance().getLanguage().getIntValue();
            String title = AppUtils.getLocalizedString(languageCode, rootFields.where(ContentNodeFieldKeyType.TITLE1).getDataParsed().getLocalizedStrings());

            // Offices that come before any section are grouped under this empty name.
            String currentRegion = "";

            for (ContentNode child : getChildren()) {
                int renderType = child.getRendererType();
                int nodeType = child.getContentNodeType();
                ContentNodeFieldArray fields = child.getFields();
                if (renderType==RendererType.SECTION_CMS.getValue()) {
                    // Stores the previous region's offices as a copy, because the working list is
                    // cleared and reused. A section whose list is still empty is not stored, so
                    // when two sections come in a row the first gets no entry.
                    if (!offices.isEmpty()) {
                        regionsAndOffices.put(currentRegion + "", new ArrayList<MapTestModel>(offices));
                        offices.clear();
                    }
                    currentRegion = AppUtils.getLocalizedString(languageCode, fields.where(ContentNodeFieldKeyType.TITLE1).getDataParsed().getLocalizedStrings());
                }
                // Tested separately from the section check, so a child that is both a section and
                // an office is added as an office under the region it has just opened.
                if (nodeType==ContentNodeType.OFFICES.getValue()) {

                    String address;
                    String worksHours = "";
                    double lat, lng;
                    ArrayList<String> phones = new ArrayList<>(),
                            faxes = new ArrayList<>();
                    address = AppUtils.getLocalizedString(languageCode, fields.where(ContentNodeFieldKeyType.ADDRESS).getDataParsed().getLocalizedStrings());
                    if (fields.where(ContentNodeFieldKeyType.WORK_HOURS)!=null) {
                        worksHours = AppUtils.getLocalizedString(languageCode, fields.where(ContentNodeFieldKeyType.WORK_HOURS).getDataParsed().getLocalizedStrings());
                    }
                    ContentNodeField latF = fields.where(ContentNodeFieldKeyType.LATITUDE);
                    ContentNodeField lngF = fields.where(ContentNodeFieldKeyType.LONGITUDE);
                    // Missing coordinates become NaN rather than 0.
                    lat = latF != null ? latF.getDataParsed().getValueAsDouble() : Double.NaN;
                    lng = lngF != null ? lngF.getDataParsed().getValueAsDouble() : Double.NaN;

                    // Collects every phone field and every fax field, each list in field order.
                    for (ContentNodeField field : fields.collect(ContentNodeFieldKeyType.PHONE)) {
                        phones.add(field.getDataParsed().getValueAsString());
                    }

                    for (ContentNodeField field : fields.collect(ContentNodeFieldKeyType.FAX)) {
                        faxes.add(field.getDataParsed().getValueAsString());
                    }
                    MapTestModel office = new MapTestModel(address, worksHours, lat, lng, phones, faxes);
                    offices.add(office);
                }
            }
            // Stores the last region with the working list itself, even when that list is empty.
            // With no children at all, the map holds one empty-named region with no offices.
            regionsAndOffices.put(currentRegion, offices);


            return new RegionsAndOfficesModel(title, regionsAndOffices);
        }
    }
}
