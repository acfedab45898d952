package com.telrira.mygeocell.activities.balance_det_activity

import com.telrira.mygeocell.view.balance.BalanceItemModel

/**
 * Holds values read from a balance detail response: several titles, an icon string and the child
 * item models; as a data class it gets value equality and copy.
 */
data class BalanceDetailedModel constructor(var title1 : String?,
                                            var title2: String?,
                                            var title3: String?,
                                            var title6: String?,
                                            var icon: String?,
                                            var children : List<BalanceItemModel>?)
