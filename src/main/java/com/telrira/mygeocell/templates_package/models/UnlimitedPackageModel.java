/*
 * Turns a content node into an unlimited-package card with titles, a description, an optional
 * preview setting and a list of table rows. After the inherited conversion succeeds, convert reads
 * the node's own fields, then walks its children two levels deep, passing each qualifying row to
 * UnlimitedPackageChildModel.convert, which reads the row's first two cells. Any exception on that
 * path, including one from a row conversion, is printed, posted as an OnErrorOccurredEvent on the
 * default EventBus, and makes convert return false. Fields set before the failure keep their new
 * values.
 */
package com.telrira.mygeocell.templates_package.models;

import com.telrira.mygeocell.events.OnErrorOccurredEvent;
import com.telrira.mygeocell.model.ServiceModel;
import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.ContentNodeField;
import com.telrira.mygeocell.networks.model.ContentNodeFieldKeyType;
import com.telrira.mygeocell.networks.model.ContentNodeType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UnlimitedPackageModel extends ServiceModel {


    private String title1, title2, description, previewText, nodeActionTitle;
    /**
     * Stays null unless the node carries a preview rows count field that yields an integer;
     * previewText is set only in that same case.
     */
    private Integer previewCount;
    private List<UnlimitedPackageChildModel> unlimitedPackageChildModels;


    @Override
    public boolean convert(ContentNode node) {
        boolean isConverted = super.convert(node);

        if (isConverted) {
            try {
                // TITLE3 fills the description rather than a third title field.
                String titleResult1 = getTitle(node.getFields(), ContentNodeFieldKeyType.TITLE1);
                String titleResult2 = getTitle(node.getFields(), ContentNodeFieldKeyType.TITLE2);
                String titleResult3 = getTitle(node.getFields(), ContentNodeFieldKeyType.TITLE3);

                setTitle1(titleResult1);
                setTitle2(titleResult2);
                setDescription(titleResult3);
                // This local list shadows the field and is stored even when empty, so after a
                // successful convert, getUnlimitedPackageChildModels does not return null.
                List<UnlimitedPackageChildModel> unlimitedPackageChildModels = new ArrayList<>();
                if (node.getChildren() != null) {
                    for (ContentNode child : node.getChildren()) {
                        // Only TABLE_DATA children whose children are present are searched, and
                        // inside them only TABLE_ROW nodes with children qualify. For example, a
                        // table holding three TABLE_ROW nodes and one node of another type adds
                        // three models, in row order.
                        if (child.getContentNodeType() == ContentNodeType.TABLE_DATA.getValue() && child.childrenArePresent()) {
                            if (child.getChildren() != null) {
                                for (ContentNode rowNode : child.getChildren()) {
                                    if (rowNode.getContentNodeType() == ContentNodeType.TABLE_ROW.getValue() && rowNode.childrenArePresent()) {
                                        if (rowNode.getChildren() != null) {
                                            UnlimitedPackageChildModel model = new UnlimitedPackageChildModel();
                                            model.convert(rowNode);
                                            unlimitedPackageChildModels.add(model);
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
                setUnlimitedPackageChildModels(unlimitedPackageChildModels);
                final ContentNodeField rowsCountField = node.getFields().where(ContentNodeFieldKeyType.DATA_TABLE_PREVIEW_ROWS_COUNT);
                // When the field is absent, rowsCount is null and both preview count and preview
                // text keep their previous values.
                final Integer rowsCount = rowsCountField != null ? rowsCountField.getDataParsed().getValueAsInteger() : null;

                if (rowsCount != null) {
                    setPreviewCount(rowsCount);
                    setPreviewText(getTitle(node.getFields(), ContentNodeFieldKeyType.DATA_TABLE_SHOW_FULL_TITLE));
                }
                // Read on every successful pass, whether or not a preview count exists.
                setNodeActionTitle(getTitle(node.getFields(), ContentNodeFieldKeyType.NODE_ACTION_TITLE));

            } catch (Exception e) {
                e.printStackTrace();
                EventBus.getDefault().post(new OnErrorOccurredEvent());
                isConverted = false;
            }

        }

        return isConverted;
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

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public List<UnlimitedPackageChildModel> getUnlimitedPackageChildModels() {
        return unlimitedPackageChildModels;
    }

    public void setUnlimitedPackageChildModels(List<UnlimitedPackageChildModel> unlimitedPackageChildModels) {
        this.unlimitedPackageChildModels = unlimitedPackageChildModels;
    }

    public Integer getPreviewCount() {
        return previewCount;
    }

    public void setPreviewCount(Integer previewCount) {
        this.previewCount = previewCount;
    }

    public String getPreviewText() {
        return previewText;
    }

    public void setPreviewText(String previewText) {
        this.previewText = previewText;
    }

    public String getNodeActionTitle() {
        return nodeActionTitle;
    }

    public void setNodeActionTitle(String nodeActionTitle) {
        this.nodeActionTitle = nodeActionTitle;
    }
}
