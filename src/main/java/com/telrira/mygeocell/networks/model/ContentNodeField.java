/*
 * Models one field of a content node: Gson fills key, type, datasource and formatter directly,
 * while data is kept as a raw JsonElement. A caller asks getDataParsed for a
 * ContentNodeFieldDataParsed wrapper and then calls the getter matching the shape it expects, at
 * which point the element is converted with one Gson instance shared by all wrappers. Nothing is
 * cached, so every getter call parses the element again.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

/**
 * {@link ContentNodeField} is a field of a {@link ContentNode}.
 *
 */
public class ContentNodeField {

    @SerializedName("key")
    private ContentNodeFieldKeyType key;

    @SerializedName("type")
    private int type;

    @SerializedName("datasource")
    private int datasource;

    @SerializedName("formatter")
    private int formatter;

    /**
     * Left unparsed because its JSON shape varies by field: a string, boolean, number or array of
     * objects.
     */
    @SerializedName("data")
    private JsonElement data;

    public ContentNodeFieldKeyType getKey() {
        return key;
    }

    public int getType() {
        return type;
    }

    public int getDatasource() {
        return datasource;
    }

    public int getFormatter() {
        return formatter;
    }

    /**
     * Builds a new wrapper on each call around the same JsonElement.
     */
    public ContentNodeFieldDataParsed getDataParsed(){
        return new ContentNodeFieldDataParsed(data);
    }

    @Override
    public String toString() {
        return "ContentNodeField{key=" + key + ", type=" + type + ", datasource=" + datasource + ", formatter="
                + formatter + ", data=" + data + "}";
    }

    //hack Json parsing is delayed until specific field data is needed
    public static class ContentNodeFieldDataParsed<T>{

        private JsonElement data;

        /**
         * Static and shared by every wrapper; the first constructor call creates it, so the
         * getters depend on a constructor having run first.
         */
        private static Gson gson;

        public ContentNodeFieldDataParsed(JsonElement data) {
            this.data = data;
            if(gson == null){
                gson = new Gson();
            }
        }

        public String getValueAsString(){
            return gson.fromJson(data, String.class);
        }

        public Boolean getValueAsBoolean(){
            return gson.fromJson(data, Boolean.class);
        }

        /**
         * Parses a JSON array into an array, then wraps it in a fixed-size list backed by that
         * array; this and the other list getters work the same way.
         */
        public List<MultiResImage> getValueAsMultiResImages(){
            return Arrays.asList(
                     gson.fromJson(data, MultiResImage[].class)
            );
        }

        public List<LocalizedMultiResImage> getValueAsLocalizedMultiResImages(){
            return Arrays.asList(
                    gson.fromJson(data, LocalizedMultiResImage[].class)
            );
        }

        /**
         * The only getter that swallows parse errors: data holding a non-numeric string such as
         * "abc" makes Gson throw, and this returns null instead.
         */
        public Double getValueAsDouble(){
            try {
                return gson.fromJson(data, Double.class);
            } catch (Exception e) {
                return null;
            }
        }

        public List<LocalizedString> getLocalizedStrings(){
            return Arrays.asList(gson.fromJson(data, LocalizedString[].class));
        }

        public List<LocalizedAmountDatas> getLocalizedAmountDatas(){
            return Arrays.asList(gson.fromJson(data, LocalizedAmountDatas[].class));
        }

        /**
         * No catch here, so a value Gson cannot read as an integer, such as 3.5 or "abc", throws
         * to the caller; getValueAsLong behaves the same way.
         */
        public Integer getValueAsInteger(){
            return gson.fromJson(data, Integer.class);
        }

        public Long getValueAsLong(){
            return gson.fromJson(data, Long.class);
        }

    }

}
