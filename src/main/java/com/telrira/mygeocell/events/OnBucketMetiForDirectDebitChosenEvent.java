/*
 * Holds one BucketMetiModel reference, which is supplied either through the constructor or later
 * through setModel.
 */
package com.telrira.mygeocell.events;

import com.telrira.mygeocell.activities.bucket_meti_activity.BucketMetiModel;

public class OnBucketMetiForDirectDebitChosenEvent {
    private BucketMetiModel model;

    /**
     * Leaves model null, so getModel returns null until setModel assigns a value.
     */
    public OnBucketMetiForDirectDebitChosenEvent(){

    }

    public OnBucketMetiForDirectDebitChosenEvent(BucketMetiModel model){
        this.model = model;
    }

    public BucketMetiModel getModel(){
        return model;
    }

    public void setModel(BucketMetiModel model){
        this.model = model;
    }
}
