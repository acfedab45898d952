/*
 * Result callbacks for the balance detail screen, added to ActiveServicesView; on success
 * BalanceDetailedPresenter calls the header, footer and items callbacks, in that order.
 */
package com.telrira.mygeocell.activities.balance_det_activity

import com.telrira.mygeocell.test_shit.ActiveServicesView
import com.telrira.mygeocell.view.balance.BalanceItemModel

interface BalanceDetailedView : ActiveServicesView{
    fun onListHeaderLoaded(imageUrl: String?, balanceText: String?, subText: String?)
    fun onListFooterLoaded(submitText: String?, id: Int, contentNodeType: Int)
    fun onListItemsLoaded(list : List<BalanceItemModel>)
}
