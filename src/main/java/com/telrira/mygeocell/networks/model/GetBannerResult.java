/*
 * Converts each child of the "params" node into a banner model, either an external banner carrying
 * a URL and app schema or an internal banner carrying an in-app destination. The destination type
 * field decides the branch. When a required type field is missing, an error event is posted on the
 * default EventBus and the loop stops, so the caller still receives the banners built before that
 * point.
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GetBannerResult extends JSONMessageMyGeocell {
    @SerializedName("params") private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }

    public static class ParamsBody extends ContentNode {
        /**
         * Returns a new list in child order and may come back with fewer banners than there are
         * children.
         */
        public List<BannerModel> getBannerModels() {
            List<BannerModel> bannerModels = new ArrayList<>();
            List<ContentNode> banners = getChildren();
            for (ContentNode nodeFields : banners) {
                ContentNodeField field = nodeFields.getFields().where(ContentNodeFieldKeyType.BANNER_DESTINATION_TYPE);
                // break, not continue: every later banner is dropped too, so for three children
                // where the second lacks the type, the list holds only the first and one error
                // event is posted.
                if (field == null) {
                    EventBus.getDefault().post(new OnErrorOccurredEvent());
                    break;
                }
                // Any value other than EXTERNAL, including values valueFor cannot match, goes to
                // the internal branch below.
                BannerDestinationType bannerDestinationType = BannerDestinationType.valueFor(field.getDataParsed().getValueAsInteger());
                // Read before branching because both banner kinds carry the photo URL.
                String photoUrl = AppUtils.getTitle(nodeFields.getFields(), ContentNodeFieldKeyType.PHOTO_URL);
                if (bannerDestinationType == BannerDestinationType.EXTERNAL) {
                    ExternalBannerModel externalBannerModel = new ExternalBannerModel();
                    ExternalLocationModel ext = new ExternalLocationModel();
                    String url = AppUtils.getTitle(nodeFields.getFields(), ContentNodeFieldKeyType.BANNER_EXTERNAL_LOCATION_URL);
                    // The app schema is read as a plain string, while the URL goes through
                    // AppUtils.getTitle.
                    String appschema = AppUtils.getSimpleString(nodeFields.getFields(), ContentNodeFieldKeyType.BANNER_EXTERNAL_LOCATION_APP_SCHEMA);

                    ext.setAppSchema(appschema);
                    ext.setUrl(url);
                    externalBannerModel.setExternalLocationModel(ext);
                    externalBannerModel.setBannerDestinationType(bannerDestinationType);
                    externalBannerModel.setPhotoUrl(photoUrl);
                    bannerModels.add(externalBannerModel);
                } else {
                    InternalBannerModel internalBannerModel = new InternalBannerModel();
                    InternalLocationModel internalLocationModel = new InternalLocationModel();
                    ContentNodeField locationDest = nodeFields.getFields().where(ContentNodeFieldKeyType.BANNER_INTERNAL_DESTINATION_TYPE);
                    // An internal banner cannot be built without its destination type, so this
                    // stops the whole loop like the check above.
                    if (locationDest == null) {
                        EventBus.getDefault().post(new OnErrorOccurredEvent());
                        break;
                    }
                    BannerInternalDestinationType bannerInternalDestinationType = BannerInternalDestinationType.valueFor(locationDest.getDataParsed().getValueAsInteger());
                    internalLocationModel.setBannerInternalDestinationType(bannerInternalDestinationType);
                    if (bannerInternalDestinationType == BannerInternalDestinationType.ARBITRARY_LOCATION) {
                        ContentNodeField ARBITRARY_LOCATION = nodeFields.getFields().where(ContentNodeFieldKeyType.BANNER_INTERNAL_ARBITRARY_LOCATION);
                        // Without this field the arbitrary location stays unset in the model; the
                        // banner is still added.
                        if (ARBITRARY_LOCATION != null) {
                            BannerInternalArbitraryLocation bannerInternalArbitraryLocation = BannerInternalArbitraryLocation.valueFor(ARBITRARY_LOCATION.getDataParsed().getValueAsInteger());
                            internalLocationModel.setBannerInternalArbitraryLocation(bannerInternalArbitraryLocation);
                        }
                    } else {
                        ContentNodeField branchID = nodeFields.getFields().where(ContentNodeFieldKeyType.BANNER_INTERNAL_LOCATION_OFFERS_BRANCH_ID);
                        // Likewise the branch id stays unset when the field is missing.
                        if (branchID != null) {
                            int internalOffersBranchId = branchID.getDataParsed().getValueAsInteger();
                            internalLocationModel.setBannerInternalLocationOffersBranchId(internalOffersBranchId);
                        }
                    }
                    internalBannerModel.setInternalLocationModel(internalLocationModel);
                    internalBannerModel.setBannerDestinationType(bannerDestinationType);
                    internalBannerModel.setPhotoUrl(photoUrl);
                    bannerModels.add(internalBannerModel);
                }
            }
            return bannerModels;
        }
    }
}
