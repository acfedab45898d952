/*
 * Turns an internal deep-link path into a destination and acts on it. parseDeeplink splits off the
 * last segment, the mapping matches the base path, and handleInternalDeepLink chains the two
 * steps. Unknown paths yield null.
 */
package com.telrira.mygeocell.deeplinks

import android.content.Context

import com.telrira.mygeocell.templates_package.activities.TemplateActivity

object DeeplinkUtils {

    /**
     * A process-wide mutable slot on the singleton, where null means no destination is held.
     */
    var deepLinkToHandle: DeepLinkDestination? = null

    /*
       examples: "/offers/10"    ->  DeeplinkData(path = "/offers", pathParameter = "10")
                 "/balance"     ->  DeeplinkData(path = "/balance", pathParameter = null)
                 "/payments/id" ->  DeeplinkData(path = "/payments", pathParameter = "id")
    */
    fun parseDeeplink(path: String) : DeeplinkData {
        val split = path.split('/')
        // A size of 2 means one segment after the leading slash, as "/balance" splits into "" and
        // "balance". Deeper paths keep everything before the last slash, so "/offers/10/x" gives
        // the path "/offers/10", which maps to null.
        val (slashPath, slashParameter) = if (split.size == 2) {
                "/" + split[1] to null
            } else {
                path.substringBeforeLast('/') to path.substringAfterLast('/')
            }

        return DeeplinkData(slashPath, slashParameter)
    }

    /**
     * A missing or non-numeric parameter falls back to the list screen. So "/offers/abc" gives
     * Offers, while "/offers/7" gives Offer(7).
     */
    fun mapPathAndParametersToDeepLinkDestinations(path: String, parameter: String?) = when (path) {
        "/payments" -> DeepLinkDestination.Payments
        "/balance" -> DeepLinkDestination.Balance
        "/help" -> DeepLinkDestination.Help
        "/news" -> {
            parameter?.toIntOrNull()?.let { DeepLinkDestination.NewsItem(it) } ?: DeepLinkDestination.News
        }
        "/branches" -> DeepLinkDestination.Branches
        "/about" -> DeepLinkDestination.About
        "/parameters" -> DeepLinkDestination.Settings
        "/offers" -> {
            parameter?.toIntOrNull()?.let { DeepLinkDestination.Offer(it) } ?: DeepLinkDestination.Offers
        }
        "/roamer" -> DeepLinkDestination.Roamer
        else -> null
    }

    fun handleInternalDeepLink(context: Context, path: String) = handleInternalDeepLinkDestination(context, mapDeepLinkToDestination(path))

    private fun mapDeepLinkToDestination(path: String) : DeepLinkDestination? {
        val deeplinkData = parseDeeplink(path)
        return mapPathAndParametersToDeepLinkDestinations(deeplinkData.path, deeplinkData.pathParameter)
    }

    /**
     * Only Offer starts an activity, passing its id. Every other destination, and null, does
     * nothing.
     */
    private fun handleInternalDeepLinkDestination(context: Context, deepLinkDestination: DeepLinkDestination?) {
        when (deepLinkDestination) {
            is DeepLinkDestination.Offer -> {
                context.startActivity(TemplateActivity.createIntent(context, deepLinkDestination.id, null))
            }
            else -> {}
        }
    }

}
