/*
 * Parses the reply to a service activation request. Gson fills the "params" content node; getModel
 * then reads the activation status and a title from its fields. It turns each child node into a
 * ConflictedServiceModel. When a child has a first child of its own, that node supplies the code,
 * type, price and other purchase details, packed into a ServiceCodeType. The resulting
 * SetActiveServiceModel is a plain holder, and hasConflictedServices reports whether any children
 * were converted.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;

import java.util.ArrayList;
import java.util.List;

public class SetActiveServiceResult extends JSONMessageMyGeocell {

    @SerializedName("params")
    private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }

    public static class ParamsBody extends ContentNode {

        /**
         * Builds a new model on every call from the node's current fields and children; nothing is
         * cached.
         */
        public SetActiveServiceModel getModel() {
            ContentNodeFieldArray cnfa = getFields();
            Integer setActiveStatus = cnfa.where(ContentNodeFieldKeyType.SERVICE_ACTIVATION_STATUS).getDataParsed().getValueAsInteger();
            // The headline title goes through AppUtils.getTitle, the same helper used for the four
            // per-service titles below.
            String title1 = AppUtils.getTitle(cnfa, ContentNodeFieldKeyType.TITLE1);

            List<ContentNode> cns = getChildren();
            ArrayList<ConflictedServiceModel> conflictedServiceModels = new ArrayList<>();

            // A null children list gives an empty list, not null, so hasConflictedServices returns
            // false both when children are absent and when the list is empty.
            if (cns != null) {
                for (ContentNode cn : cns) {
                    // Children are converted in order and each one is added with no filtering, so
                    // list positions match the child order in the reply.
                    ConflictedServiceModel conflictedServiceModel = convertToConflictedService(cn);
                    conflictedServiceModels.add(conflictedServiceModel);
                }
            }
            ServiceActivationStatus serviceActivationStatus = ServiceActivationStatus.getKey(setActiveStatus);
            return new SetActiveServiceModel(serviceActivationStatus, title1, conflictedServiceModels);
        }

        /**
         * Maps one child node to a ConflictedServiceModel. The node's own fields give the action
         * type, state, renderer and four titles. The purchase details come only from the node's
         * first child, and any further children are ignored.
         */
        private ConflictedServiceModel convertToConflictedService(ContentNode cn) {
            ContentNodeFieldArray fields = cn.getFields();
            RendererType rendererType = RendererType.valueFor(cn.getRendererType());
            NodeActionType nodeActionType = NodeActionType.getKey(AppUtils.getInt(fields, ContentNodeFieldKeyType.NODE_ACTION_TYPE));
            // An unknown state code becomes null through ServiceState.getKey, not UNDEFINED.
            ServiceState serviceState = ServiceState.getKey(AppUtils.getInt(fields, ContentNodeFieldKeyType.SERVICE_STATE));
            String serviceTitle1 = AppUtils.getTitle(fields, ContentNodeFieldKeyType.TITLE1);
            String serviceTitle2 = AppUtils.getTitle(fields, ContentNodeFieldKeyType.TITLE2);
            String serviceTitle3 = AppUtils.getTitle(fields, ContentNodeFieldKeyType.TITLE3);
            String serviceTitle4 = AppUtils.getTitle(fields, ContentNodeFieldKeyType.TITLE4);
            // Stays null when the node has no children, so getServiceCodeType on the result can
            // return null.
            ServiceCodeType srvCodeType = null;
            if (cn.getChildren() != null && !cn.getChildren().isEmpty()) {
                ContentNode srvChildren1 = cn.getChildren().get(0);
                ContentNodeFieldArray childFields = srvChildren1.getFields();

                String serviceCode = AppUtils.getSimpleString(childFields, ContentNodeFieldKeyType.SERVICE_CODE);
                ServiceType serviceType = ServiceType.getKey(AppUtils.getInt(childFields, ContentNodeFieldKeyType.SERVICE_TYPE));
                Double price = AppUtils.getDouble(childFields, ContentNodeFieldKeyType.PRICE);
                // Missing values are replaced with defaults here and on the next lines: price 0.0,
                // canActivateForFriend false, bundleId 0.
                price = price == null ? 0.0 : price;
                Boolean canActivateForFriend = AppUtils.getBoolean(childFields, ContentNodeFieldKeyType.CAN_ACTIVATE_FOR_FRIEND);
                canActivateForFriend = canActivateForFriend == null ? false : canActivateForFriend;
                Integer bundleId = AppUtils.getInt(childFields, ContentNodeFieldKeyType.BUNDLE_ID);
                bundleId = bundleId == null ? 0 : bundleId;
                Integer serviceActivationMethodLong = AppUtils.getInt(childFields, ContentNodeFieldKeyType.SERVICE_ACTIVATION_METHOD);
                // A missing activation method defaults to STANDARD; a code that is present is
                // passed to getKey, and its result is stored as it is.
                ServiceActivationMethod serviceActivationMethod = serviceActivationMethodLong == null ? ServiceActivationMethod.STANDARD
                        : ServiceActivationMethod.getKey(serviceActivationMethodLong);
                // Only price, the friend flag, bundle id and activation method get defaults, so an
                // unrecognised type code leaves serviceType null and a missing code leaves
                // serviceCode as returned.
                srvCodeType = new ServiceCodeType(serviceType, serviceCode, price, canActivateForFriend, serviceActivationMethod, bundleId);
            }

            return new ConflictedServiceModel(nodeActionType, serviceState, rendererType, serviceTitle1, serviceTitle2, serviceTitle3, serviceTitle4, srvCodeType);
        }
    }

    /**
     * Result holder returned by getModel: the overall activation status, a headline title and the
     * converted conflict list in reply order.
     */
    public static class SetActiveServiceModel {
        private ServiceActivationStatus serviceActivationStatus;
        private String title1;
        private ArrayList<ConflictedServiceModel> conflictedServices;

        public SetActiveServiceModel(ServiceActivationStatus serviceActivationStatus, String title1, ArrayList<ConflictedServiceModel> conflictedServices) {
            this.serviceActivationStatus = serviceActivationStatus;
            this.title1 = title1;
            this.conflictedServices = conflictedServices;
        }

        public ServiceActivationStatus getServiceActivationStatus() {
            return serviceActivationStatus;
        }

        public void setServiceActivationStatus(ServiceActivationStatus serviceActivationStatus) {
            this.serviceActivationStatus = serviceActivationStatus;
        }

        public String getTitle1() {
            return title1;
        }

        public void setTitle1(String title1) {
            this.title1 = title1;
        }

        public ArrayList<ConflictedServiceModel> getConflictedServices() {
            return conflictedServices;
        }

        public void setConflictedServices(ArrayList<ConflictedServiceModel> conflictedServices) {
            this.conflictedServices = conflictedServices;
        }

        /**
         * True only for a non-null, non-empty list; getModel always supplies a non-null list, but
         * the setter can replace it with null.
         */
        public boolean hasConflictedServices() {
            return conflictedServices != null && !conflictedServices.isEmpty();
        }
    }

    /**
     * One entry per child of the reply's params node, carrying that child's display titles, state,
     * renderer and optional purchase details.
     */
    public static class ConflictedServiceModel {

        private NodeActionType nodeActionType;
        private ServiceState serviceState;
        private RendererType rendererType;
        private String title1;
        private String title2;
        private String title3;
        private String title4;
        /**
         * Null when the source node had no children.
         */
        private ServiceCodeType serviceCodeType;

        public ConflictedServiceModel(NodeActionType nodeActionType,
                                      ServiceState serviceState,
                                      RendererType rendererType,
                                      String title1,
                                      String title2,
                                      String title3,
                                      String title4,
                                      ServiceCodeType serviceCodeType) {
            this.nodeActionType = nodeActionType;
            this.serviceState = serviceState;
            this.rendererType = rendererType;
            this.title1 = title1;
            this.title2 = title2;
            this.title3 = title3;
            this.title4 = title4;
            this.serviceCodeType = serviceCodeType;
        }

        public NodeActionType getNodeActionType() {
            return nodeActionType;
        }

        public void setNodeActionType(NodeActionType nodeActionType) {
            this.nodeActionType = nodeActionType;
        }

        public ServiceState getServiceState() {
            return serviceState;
        }

        public void setServiceState(ServiceState serviceState) {
            this.serviceState = serviceState;
        }

        public RendererType getRendererType() {
            return rendererType;
        }

        public void setRendererType(RendererType rendererType) {
            this.rendererType = rendererType;
        }

        public String getTitle1() {
            return title1;
        }

        public void setTitle1(String title1) {
            this.title1 = title1;
        }

        public String getTitle2() {
            return title2;
        }

        public void setTitle2(String title2) {
            this.title2 = title2;
        }

        public String getTitle3() {
            return title3;
        }

        public void setTitle3(String title3) {
            this.title3 = title3;
        }

        public String getTitle4() {
            return title4;
        }

        public void setTitle4(String title4) {
            this.title4 = title4;
        }

        public ServiceCodeType getServiceCodeType() {
            return serviceCodeType;
        }

        public void setServiceCodeType(ServiceCodeType serviceCodeType) {
            this.serviceCodeType = serviceCodeType;
        }
    }
}
