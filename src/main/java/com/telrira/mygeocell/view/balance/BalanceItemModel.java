/*
 * Holds the display data for one balance row: six title strings, an icon URL, a progress value
 * with its colour resource, a day counter and a service state, plus an optional DetailsHolder
 * built from a content node. Most fields are package-private, so BalanceListItem in the same
 * package reads them directly rather than through the getters. DetailsHolder pulls a node's
 * children and its action type, and reports whether those children form a showable list.
 */
package com.telrira.mygeocell.view.balance;

import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.ContentNodeField;
import com.telrira.mygeocell.networks.model.ContentNodeFieldKeyType;
import com.telrira.mygeocell.networks.model.NodeActionType;
import com.telrira.mygeocell.networks.model.ServiceState;

import java.util.List;

public class BalanceItemModel {
    /**
     * A colour resource id, not a colour value: BalanceListItem passes it to
     * ContextCompat.getColor, so it must be set through setProgressColor before a row with
     * hasProgress is bound.
     */
    int progressColor;
    String title1, title2, title3, title4, title5, title6;
    /**
     * BalanceListItem treats -1 as unlimited and shows its unlimited side instead of the number.
     */
    int dayCounter;
    String iconUrl;
    int localIconId;
    /**
     * BalanceListItem draws this negated on its circular progress, and a value of 0 turns off the
     * icon flip.
     */
    int progress;
    private DetailsHolder details;
    boolean hasProgress;
    private ServiceState serviceState;

    public BalanceItemModel(String title1, String title2, String title3, String title4, String title5, String title6,
                            int dayCounter, String iconUrl, int progress, boolean hasProgress, ServiceState serviceState) {
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.title4 = title4;
        this.title5 = title5;
        this.title6 = title6;
        this.dayCounter = dayCounter;
        this.iconUrl = iconUrl;
        this.progress = progress;
        this.hasProgress = hasProgress;
        this.serviceState = serviceState;
        // -1 marks that no local icon id has been set; only setLocalIconId changes it.
        this.localIconId = -1;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void setLocalIconId(int localIconId) {
        this.localIconId = localIconId;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }

    public String getTitle3() {
        return title3;
    }

    public String getTitle4() {
        return title4;
    }

    public String getTitle5() {
        return title5;
    }

    public String getTitle6() {
        return title6;
    }

    public int getDayCounter() {
        return dayCounter;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getLocalIconId() {
        return localIconId;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Read by the row's click handler: when false, the event reports progress 0 whatever progress
     * holds.
     */
    public boolean isHasProgress() {
        return hasProgress;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public void setTitle3(String title3) {
        this.title3 = title3;
    }

    public void setTitle4(String title4) {
        this.title4 = title4;
    }

    public void setTitle5(String title5) {
        this.title5 = title5;
    }

    public void setTitle6(String title6) {
        this.title6 = title6;
    }

    public void setDayCounter(int dayCounter) {
        this.dayCounter = dayCounter;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setHasProgress(boolean hasProgress) {
        this.hasProgress = hasProgress;
    }

    public ServiceState getServiceState() {
        return serviceState;
    }

    public void setServiceState(ServiceState serviceState) {
        this.serviceState = serviceState;
    }

    public void setDetails(DetailsHolder details) {
        this.details = details;
    }

    public DetailsHolder getDetails() {
        return details;
    }

    @Override
    public String toString() {
        return "BalanceItemModel{" +
                "progressColor=" + progressColor +
                ", title1='" + title1 + '\'' +
                ", title2='" + title2 + '\'' +
                ", title3='" + title3 + '\'' +
                ", title4='" + title4 + '\'' +
                ", title5='" + title5 + '\'' +
                ", title6='" + title6 + '\'' +
                ", dayCounter=" + dayCounter +
                ", iconUrl='" + iconUrl + '\'' +
                ", localIconId=" + localIconId +
                ", progress=" + progress +
                ", hasProgress=" + hasProgress +
                ", serviceState=" + serviceState +
                '}';
    }

    /**
     * Details attached to a balance row: the content node's children and the action type that
     * decides whether they are shown.
     */
    public static class DetailsHolder {
        private List<ContentNode> items;
        private NodeActionType type;

        /**
         * Reads the NODE_ACTION_TYPE field as an integer and maps it through
         * NodeActionType.getKey. When the node has no such field the type stays null, which makes
         * canShow false.
         */
        public static DetailsHolder create(ContentNode contentNode) {
            DetailsHolder holder = new DetailsHolder();
            List<ContentNode> items = contentNode.getChildren();
            ContentNodeField actionTypeField = contentNode.getFields().where(ContentNodeFieldKeyType.NODE_ACTION_TYPE);
            NodeActionType type = actionTypeField == null ? null : NodeActionType.getKey(actionTypeField.getDataParsed().getValueAsInteger());
            holder.items = items;
            holder.type = type;
            return holder;
        }

        public List<ContentNode> getItems() {
            return items;
        }

        public boolean canShow() {
            // True only for a non-empty child list with type CANCELABLE; calling equals on the
            // constant keeps a null type from throwing.
            return items != null && !items.isEmpty() && NodeActionType.CANCELABLE.equals(type);
        }
    }
}
