/*
 * Turns the "params" node of a pop-up banner response into a BannerModel subclass. The public
 * getBannerModel reads the destination type and lets the private overload build an
 * ExternalBannerModel or InternalBannerModel with its location details. It then fills in the
 * fields both subclasses share. When a required type field is missing, an OnErrorOccurredEvent is
 * posted on the default EventBus and null is returned, so callers must check for null.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.events.OnErrorOccurredEvent;
import com.telrira.mygeocell.model.BannerModel;
import com.telrira.mygeocell.model.ExternalBannerModel;
import com.telrira.mygeocell.model.ExternalLocationModel;
import com.telrira.mygeocell.model.InternalBannerModel;
import com.telrira.mygeocell.model.InternalLocationModel;
import com.telrira.mygeocell.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;

public class GetPopUpBannerResult extends JSONMessageMyGeocell {

    @SerializedName("params")
    private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }

    public static class ParamsBody extends ContentNode {

        /**
         * Returns null with an error event when BANNER_DESTINATION_TYPE is missing or, for
         * internal banners, when BANNER_INTERNAL_DESTINATION_TYPE is missing.
         */
        public BannerModel getBannerModel() {
            ContentNodeField field = getFields().where(ContentNodeFieldKeyType.BANNER_DESTINATION_TYPE);
            BannerDestinationType bannerDestinationType;
            if (field == null) {
                EventBus.getDefault().post(new OnErrorOccurredEvent());
                return null;
            } else {
                bannerDestinationType = BannerDestinationType.valueFor(field.getDataParsed().getValueAsInteger());
            }
            // Read before building the model; the ID, photo URL and three titles are applied only
            // after a model exists.
            Integer id = AppUtils.getInt(getFields(), ContentNodeFieldKeyType.ID);
            String photoUrl = AppUtils.getTitle(getFields(), ContentNodeFieldKeyType.PHOTO_URL);
            String title1 = AppUtils.getTitle(getFields(), ContentNodeFieldKeyType.TITLE1);
            String title2 = AppUtils.getTitle(getFields(), ContentNodeFieldKeyType.TITLE2);
            String title3 = AppUtils.getTitle(getFields(), ContentNodeFieldKeyType.TITLE3);

            BannerModel bannerModel = getBannerModel(this, bannerDestinationType);
            // the error has already been posted when the destination could not be resolved
            if (bannerModel == null) {
                return null;
            }
            // The shared fields are set after the subclass is chosen, so both external and
            // internal banners receive them.
            bannerModel.setPhotoUrl(photoUrl);
            bannerModel.setTitle1(title1);
            bannerModel.setTitle2(title2);
            bannerModel.setTitle3(title3);
            // Boolean.TRUE.equals maps a missing or null flag to false instead of throwing on
            // unboxing.
            bannerModel.setFullScreen(Boolean.TRUE.equals(AppUtils.getBoolean(getFields(), ContentNodeFieldKeyType.IS_FULL_SCREEN)));
            bannerModel.setSkip(Boolean.TRUE.equals(AppUtils.getBoolean(getFields(), ContentNodeFieldKeyType.SKIP)));
            // setId is skipped when the ID field is absent, which leaves the model's default id in
            // place.
            if (id != null) {
                bannerModel.setId(id);
            }
            return bannerModel;


        }

        /**
         * Chooses the subclass from the destination type: EXTERNAL builds an external model, and
         * every other value, including null, builds an internal one.
         */
        private BannerModel getBannerModel(ContentNode contentNode, BannerDestinationType bannerDestinationType) {
            if (bannerDestinationType == BannerDestinationType.EXTERNAL) {
                ExternalBannerModel externalBannerModel = new ExternalBannerModel();
                ExternalLocationModel externalLocationModel = new ExternalLocationModel();

                String url = AppUtils.getTitle(contentNode.getFields(), ContentNodeFieldKeyType.BANNER_EXTERNAL_LOCATION_URL);
                // The app schema is read with getSimpleString, while the URL goes through
                // getTitle.
                String appSchema = AppUtils.getSimpleString(contentNode.getFields(), ContentNodeFieldKeyType.BANNER_EXTERNAL_LOCATION_APP_SCHEMA);


                externalLocationModel.setAppSchema(appSchema);
                externalLocationModel.setUrl(url);

                externalBannerModel.setExternalLocationModel(externalLocationModel);
                return externalBannerModel;
            } else {
                InternalBannerModel internalBannerModel = new InternalBannerModel();
                InternalLocationModel internalLocationModel = new InternalLocationModel();

                ContentNodeField field = contentNode.getFields().where(ContentNodeFieldKeyType.BANNER_INTERNAL_DESTINATION_TYPE);
                BannerInternalDestinationType bannerInternalDestinationType;
                // Same error path as for the outer destination type: the event is posted and null
                // is returned, which the caller passes on.
                if (field == null) {
                    EventBus.getDefault().post(new OnErrorOccurredEvent());
                    return null;
                } else {
                    bannerInternalDestinationType = BannerInternalDestinationType.valueFor(field.getDataParsed().getValueAsInteger());
                }

                internalLocationModel.setBannerInternalDestinationType(bannerInternalDestinationType);

                // ARBITRARY_LOCATION banners carry a location code; all other internal types carry
                // an offers branch id instead.
                if (bannerInternalDestinationType == BannerInternalDestinationType.ARBITRARY_LOCATION) {
                    field = contentNode.getFields().where(ContentNodeFieldKeyType.BANNER_INTERNAL_ARBITRARY_LOCATION);
                    BannerInternalArbitraryLocation bannerInternalArbitraryLocation;
                    // A missing location field leaves the arbitrary location unset rather than
                    // failing.
                    if (field != null) {
                        bannerInternalArbitraryLocation = BannerInternalArbitraryLocation.valueFor(field.getDataParsed().getValueAsInteger());
                        internalLocationModel.setBannerInternalArbitraryLocation(bannerInternalArbitraryLocation);
                    }
                } else {
                    field = contentNode.getFields().where(ContentNodeFieldKeyType.BANNER_INTERNAL_LOCATION_OFFERS_BRANCH_ID);
                    Integer internalOfferId;
                    // A missing branch id field likewise leaves the branch id unset.
                    if (field != null) {
                        internalOfferId = field.getDataParsed().getValueAsInteger();
                        internalLocationModel.setBannerInternalLocationOffersBranchId(internalOfferId);
                    }
                }
                internalBannerModel.setInternalLocationModel(internalLocationModel);

                // Only the internal model receives the destination type here; the external branch
                // does not set it.
                internalBannerModel.setBannerDestinationType(bannerDestinationType);
                return internalBannerModel;
            }
        }

    }
}
