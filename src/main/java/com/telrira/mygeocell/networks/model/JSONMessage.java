/*
 * Base envelope with type, method, error code and message id. Requests set method, message id and
 * type through the first constructor. Gson fills replies through the empty constructor.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;

public class JSONMessage {
    @SerializedName("type")
    private Integer JSONMessageType;

    @SerializedName("method")
    private int method;

    @SerializedName("errorCode")
    private Integer errorCode;

    @SerializedName("messageId")
    private String messageId;


    public JSONMessage(int method, String messageId, Integer JSONMessageType) {
        this.method = method;
        this.messageId = messageId;
        this.JSONMessageType = JSONMessageType;
    }

    public JSONMessage() {

    }

    public int getMethod() {
        return method;
    }


    public String getMessageId() {
        return messageId;
    }

    /**
     * Unboxes the stored Integer, so the message must carry a type.
     */
    public int getJSONMessageType() {
        return JSONMessageType;
    }

    /**
     * Unboxes errorCode, so the reply must carry one; isSuccess relies on the same field and
     * treats only 0 as success.
     */
    public int getErrorCode() {
        return errorCode;
    }


    public boolean isSuccess() {
        return errorCode == 0;
    }


    public static class JSONMessageBuilder {
    }
}
