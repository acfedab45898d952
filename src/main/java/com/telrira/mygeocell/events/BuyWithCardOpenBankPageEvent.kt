/*
 * Immutable event payload that wraps one BankTransactionUrlsModel instance.
 */
package com.telrira.mygeocell.events

import com.telrira.mygeocell.new_popups.models.BankTransactionUrlsModel

class BuyWithCardOpenBankPageEvent (val model: BankTransactionUrlsModel)
