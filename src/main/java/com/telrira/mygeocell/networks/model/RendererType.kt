/*
 * Provides an enum of renderer types, each tied to an integer code, plus a reverse lookup from
 * code to constant that is built once when the companion object initializes.
 */
package com.telrira.mygeocell.networks.model

import java.util.HashMap

enum class RendererType(val value: Int) {

    CATEGORY_WITH_ICON_CMS(1),
    BUCKET_METI_ITEM_CMS(2),
    CENTERED_TEXT_BLOCK_CMS(3),
    EXPANDABLE_TOGGLE_CMS(4),
    EXPANDABLE_BUTTON_CMS(5),
    LEFT_ALIGNED_TWO_LINER_TEXT_BLOCK_CMS(6),
    TWO_LINER_BUTTON_CMS(7),
    FORMATTED_TWO_LINER_WITH_LINK_CMS(8),
    SERVICE_STATUS_CMS(9),
    SECTION_CMS(10),
    OFFER_CATEGORY_WITH_ICON_CMS(11),
    TARIFF_SUB_RENDERER_SIMPLE(12),
    TARIFF_SUB_RENDERER_EXPANDABLE(13),
    NEWS(14),
    OFFICE(15),
    CONFLICTING_SERVICE_CANCELED(16),
    CONFLICTING_SERVICE_CANCELED_WITH_USSD(17),
    CONFLICTING_SERVICE_CANCELED_CHAT(18),
    FLIPPABLE_PROGRESS_ITEM(19),
    DIRECT_DEBIT_CARD(20),
    ACTIVE_DIRECT_DEBIT_SERVICE(21),
    ROAMING_COUNTRY_ITEM(22),
    INSTALLMENT_RECORD(23),
    SPECIAL_OFFER_ITEM(24),
    INTERNATIONAL_CALL_FIXED(25),
    INTERNATIONAL_CALL_INTERACTIVE(26),
    UNLIMITED_PACKAGE(27),
    FLEXIBLE_OFFERS_CATEGORY(28),
    FLEXIBLE_PACKAGE_ACTIVATION_STATUS(29),
    PARTNER_PACKAGE(30),
    ROAMING_TOGGLER(31),
    CHOOSE_COUNTRY(32),
    ACTION_BUTTON(33);

    companion object {

        /**
         * Filled from values() in the init block below, keyed by each constant's value; if two
         * constants shared a value, the later one in declaration order would win.
         */
        private val map: MutableMap<Int, RendererType> = HashMap()

        init { for (type in values()) { map[type.value] = type } }

        /**
         * Returns null for any code with no constant, for example 0 or 34.
         */
        @JvmStatic
        fun valueFor(value: Int): RendererType? { return map[value] }
    }

}
