/*
 * Pairs one card's data from the card list result with a changeable selection flag.
 */
package com.telrira.mygeocell.new_popups.fragments.cards

import com.telrira.mygeocell.networks.model.GetCardListResult

data class CardWrapper(val cardData: GetCardListResult.CardData, var isSelected: Boolean)
