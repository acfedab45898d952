/*
 * Extends the active-services view contract with a callback for the child node list that the
 * presenter delivers on success.
 */
package com.telrira.mygeocell.activities.bucket_meti_activity

import com.telrira.mygeocell.networks.model.ContentNode
import com.telrira.mygeocell.test_shit.ActiveServicesView
import com.telrira.mygeocell.utils.ContentNodeFieldArray

interface BucketMetiView : ActiveServicesView {
    fun onListLoaded(ls: List<ContentNode>)
    override fun onFieldsLoaded(contentNodeFields: ContentNodeFieldArray)
}
