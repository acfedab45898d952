/*
 * Turns a ContentNode into an offer model holding eight localized titles, an icon URL and the node
 * id, all in the current app language. The base convert runs first, and fields are read only if it
 * succeeds. Every value is gathered into locals before any property is assigned, so a throw while
 * reading leaves the properties untouched. On such a throw the error is logged, an
 * OnErrorOccurredEvent is posted on the default EventBus, and false is returned.
 */
package com.telrira.mygeocell.activities.bucket_meti_activity

import android.content.Context
import com.telrira.mygeocell.events.OnErrorOccurredEvent
import com.telrira.mygeocell.model.ServiceModel
import com.telrira.mygeocell.networks.model.ContentNode
import com.telrira.mygeocell.networks.model.ContentNodeFieldKeyType
import com.telrira.mygeocell.utils.AppUtils
import com.telrira.mygeocell.utils.Settings
import java.io.Serializable
import org.greenrobot.eventbus.EventBus

/**
 * Serializable, so instances can be written with Java serialization.
 */
class BucketMetiModel : ServiceModel(), Serializable {
    var iconUrl: String? = null
    var title8: String? = null
    var title1: String? = null
    var title2: String? = null
    var title3: String? = null
    var title4: String? = null
    var title5: String? = null
    var title6: String? = null
    var title7: String? = null
    var nodeId: Int? = null

    /**
     * Returns true only when both the base conversion and the field reads succeed. context may be
     * null and is passed straight to the icon lookup.
     */
    fun convert(contentNode: ContentNode, context: Context?): Boolean {
        var t1: String? = null
        var t2: String? = null
        var t3: String? = null
        var t4: String? = null
        var t5: String? = null
        var t6: String? = null
        var t7: String? = null
        var t8: String? = null
        // If the base conversion fails, its false is returned with no fields read and no event
        // posted.
        val success = super.convert(contentNode)
        if (success) {
            try {
                // The language's int value selects which localized text or image is used.
                val lang = Settings.getInstance().language.intValue
                val array = contentNode.fields
                t1 = getTitle(lang, array, ContentNodeFieldKeyType.TITLE1)
                t2 = getTitle(lang, array, ContentNodeFieldKeyType.TITLE2)
                t3 = getTitle(lang, array, ContentNodeFieldKeyType.TITLE3)
                t4 = getTitle(lang, array, ContentNodeFieldKeyType.TITLE4)
                t5 = getTitle(lang, array, ContentNodeFieldKeyType.TITLE5)
                t6 = getTitle(lang, array, ContentNodeFieldKeyType.TITLE6)
                t7 = getTitle(lang, array, ContentNodeFieldKeyType.TITLE7)
                t8 = getTitle(lang, array, ContentNodeFieldKeyType.TITLE8)
                var ic: String? = null
                // Gives null when the node has no ICON field; iconUrl then becomes null.
                val iconPair = array.where(ContentNodeFieldKeyType.ICON)
                if (iconPair != null) {
                    val data = iconPair.dataParsed
                    ic = AppUtils.getLocalizedMultiResImageByDimension(context, lang, data.valueAsLocalizedMultiResImages)
                }
                // Properties are assigned only here, after every read has succeeded.
                title1 = t1
                title2 = t2
                title3 = t3
                title4 = t4
                title5 = t5
                title6 = t6
                title7 = t7
                title8 = t8
                iconUrl = ic
                nodeId = contentNode.nodeId
            } catch (e: Exception) {
                e.printStackTrace()
                // Subscribers on the default bus are told about the failure; the caller only sees
                // false.
                EventBus.getDefault().post(OnErrorOccurredEvent())
                return false
            }
        }
        return success
    }
}
