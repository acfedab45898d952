/*
 * Lists the screens a deep link can resolve to, and needsAuth is true only for Balance, Offers,
 * Offer and Payments. Offer and NewsItem carry a numeric id parsed from the link.
 */
package com.telrira.mygeocell.deeplinks

import java.io.Serializable

sealed class DeepLinkDestination(val needsAuth: Boolean) : Serializable {
    object Balance : DeepLinkDestination(true)
    object Offers : DeepLinkDestination(true)
    class Offer(val id: Int) : DeepLinkDestination(true)
    object Payments : DeepLinkDestination(true)
    object Settings : DeepLinkDestination(false)
    object Roamer : DeepLinkDestination(false)
    object News : DeepLinkDestination(false)
    class NewsItem(val id: Int) : DeepLinkDestination(false)
    object Branches : DeepLinkDestination(false)
    object About : DeepLinkDestination(false)
    object Help : DeepLinkDestination(false)
}
