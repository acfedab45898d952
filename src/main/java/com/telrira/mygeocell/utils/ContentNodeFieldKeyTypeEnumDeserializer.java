/*
 * Gson adapter that reads the JSON element as a string and resolves it to a
 * ContentNodeFieldKeyType through valueFor; it takes effect once it is registered as the type
 * adapter for that enum.
 */
package com.telrira.mygeocell.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.telrira.mygeocell.networks.model.ContentNodeFieldKeyType;

import java.lang.reflect.Type;

public class ContentNodeFieldKeyTypeEnumDeserializer implements JsonDeserializer<ContentNodeFieldKeyType> {
    @Override
    public ContentNodeFieldKeyType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return ContentNodeFieldKeyType.valueFor(json.getAsString());
    }
}
