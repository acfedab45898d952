/*
 * Request body for one news item: it sends the item's node id under "params" with the fixed
 * GET_NEWS_ITEM method id.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class GetNewsItemBody extends JSONMessageMyGeocell {

    @SerializedName("params")
    private ParamsBody paramsBody;

    /**
     * Looked up once at class load and shared by all instances.
     */
    private static int method = MethodType.GET_NEWS_ITEM.getValue();

    public GetNewsItemBody(Integer id){
        super(method, 0);
        paramsBody = new ParamsBody(id);

    }

    private static class ParamsBody extends RequestParamsBody {
        /**
         * Boxed Integer, so the id passed to the constructor may be null.
         */
        @SerializedName("nodeId")
        private Integer nodeId;

        public ParamsBody(Integer nodeId) {
            this.nodeId = nodeId;
        }

        public Integer getNodeId() {
            return nodeId;
        }

        public void setNodeId(Integer nodeId) {
            this.nodeId = nodeId;
        }
    }
}
