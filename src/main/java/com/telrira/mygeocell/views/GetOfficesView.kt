/*
 * Callbacks for loading regions and offices: a nullable model on success, an error string, and
 * hooks to show and hide the loader.
 */
package com.telrira.mygeocell.views

import com.telrira.mygeocell.activities.choose_country_activity.ContextView
import com.telrira.mygeocell.model.map.RegionsAndOfficesModel

interface GetOfficesView : ContextView {
    fun onItemLoaded(model: RegionsAndOfficesModel?)
    fun onError(error: String)
    fun hideLoader()
    fun showLoader()
}
