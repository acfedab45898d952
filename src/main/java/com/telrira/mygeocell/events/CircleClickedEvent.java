/*
 * Wraps one FlexibleBucketModel reference in a mutable holder, with no checks. The constructor
 * stores the reference as given, and getModel returns that same reference.
 */
package com.telrira.mygeocell.events;

import com.telrira.mygeocell.templates_package.views.layouts.FlexibleBucketCircleItemLayout;

public class CircleClickedEvent{
    private FlexibleBucketCircleItemLayout.FlexibleBucketModel model;
    public CircleClickedEvent(FlexibleBucketCircleItemLayout.FlexibleBucketModel model){
        this.model = model;
    }

    public FlexibleBucketCircleItemLayout.FlexibleBucketModel getModel(){
        return model;
    }

    /**
     * Overwrites the held reference, so later getModel calls return the new model.
     */
    public void setModel(FlexibleBucketCircleItemLayout.FlexibleBucketModel model){
        this.model = model;
    }
}
