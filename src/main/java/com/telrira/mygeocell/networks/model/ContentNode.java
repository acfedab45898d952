/*
 * Holds one CMS content node as Gson reads it from JSON, with each field filled from the key named
 * in its annotation. The children list nests further ContentNode objects, so a single response can
 * carry a whole tree, and fields carries the node's own field list for callers to query by key.
 * Only selected can be changed after parsing: Lombok generates its getter and setter, and every
 * other value is read-only through the hand-written getters.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * {@link ContentNode} represents a cms content node defining a list of fields to display to user
 *
 */
public class ContentNode implements Serializable {

    @SerializedName("nodeId")
    private int nodeId;

    @SerializedName("rendererType")
    private int rendererType;

    /**
     * A boxed Boolean, so it stays null when the JSON has no hasChildren key; it is independent of
     * the actual children list that childrenArePresent checks.
     */
    @SerializedName("hasChildren")
    private Boolean hasChildren;

    @SerializedName("parentId")
    private int parentId;

    @SerializedName("children")
    private List<ContentNode> children;

    @SerializedName("contentNodeType")
    private int contentNodeType;

    @SerializedName("fields")
    private ContentNodeFieldArray fields;

    /**
     * Unlike the other fields, this is read and written by callers through Lombok's isSelected and
     * setSelected, yet it still carries a JSON name, so Gson reads and writes it too.
     */
    @SerializedName("selected")
    @Setter
    @Getter
    private boolean selected;

    public int getNodeId() {
        return nodeId;
    }

    public int getRendererType() {
        return rendererType;
    }

    public Boolean getHasChildren() {
        return hasChildren;
    }

    public int getParentId() {
        return parentId;
    }

    public List<ContentNode> getChildren() {
        return children;
    }

    public int getContentNodeType() {
        return contentNodeType;
    }

    public ContentNodeFieldArray getFields() {
        return fields;
    }

    /**
     * Gives false both when children is null and when it is an empty list, so a true result means
     * iterating getChildren will not hit a null list.
     */
    public boolean childrenArePresent(){
        return children != null && !children.isEmpty();
    }

    @Override
    public String toString() {
        return "ContentNode{nodeId=" + nodeId + ", rendererType=" + rendererType + ", hasChildren=" + hasChildren
                + ", parentId=" + parentId + ", children=" + children + ", contentNodeType=" + contentNodeType
                + ", fields=" + fields + "}";
    }
}
