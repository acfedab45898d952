/*
 * Builds the request that creates or edits a bucket meti direct debit. The constructor passes the
 * MethodType name and 0 to the base message and wraps its arguments in a private ParamsBody that
 * Gson writes under "params". The outer constructor takes bundleId third, but ParamsBody takes it
 * last, so the arguments are reordered when forwarded. The shared debit data goes to
 * BaseDirectDebitParamsBody.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class EditOrCreateBucketMetiDirectDebitBody extends JSONMessageMyGeocell {

    @SerializedName("params")
    private ParamsBody paramsBody;

    public EditOrCreateBucketMetiDirectDebitBody(String directDebitName,
                                                 String directDebitType,
                                                 int bundleId,
                                                 String image,
                                                 String code,
                                                 Integer accountId,
                                                 Integer subscriberId) {
        super(MethodType.EDIT_OR_CREATE_BUCKET_METI_DIRECT_DEBIT.getValue(), 0);

        // bundleId moves from third position to last here to match ParamsBody's parameter order.
        paramsBody = new ParamsBody(directDebitName,
                directDebitType,
                image,
                code,
                accountId,
                subscriberId,
                bundleId);
    }

    private static class ParamsBody extends BaseDirectDebitParamsBody{

        /**
         * A primitive int, unlike the boxed ids, so Gson always writes the bundleId key even when
         * its value is 0.
         */
        @SerializedName("bundleId")
        private int bundleId;

        @SerializedName("image")
        private String image;

        public ParamsBody(String directDebitName,
                          String directDebitType,
                          String image,
                          String code,
                          Integer accountId,
                          Integer subscriberId,
                          int bundleId) {
            super(directDebitName,
                    directDebitType,
                    code,
                    accountId,
                    subscriberId);

            this.bundleId = bundleId;
            this.image = image;
        }

        /**
         * These accessors read and write bundleId, which Gson serializes under the key "bundleId"
         * despite the accessor names.
         */
        public int getBucketMetiOfferNodeId() {
            return bundleId;
        }

        public void setBucketMetiOfferNodeId(int bundleId) {
            this.bundleId = bundleId;
        }
    }
}
