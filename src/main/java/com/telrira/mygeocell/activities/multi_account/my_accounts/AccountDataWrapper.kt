/*
 * Couples an account record with a flag that allows its deletion.
 */
package com.telrira.mygeocell.activities.multi_account.my_accounts

import com.telrira.mygeocell.networks.model.GetAccountListResult

data class AccountDataWrapper(
    val accountData: GetAccountListResult.AccountData,
    val canBeDeleted: Boolean
) {
    /**
     * Plain string equality with the marker constant below, so any other id is not master.
     */
    fun isMasterAccount(): Boolean =
        accountData.id == MASTER_NUMBER_ID

    companion object {
        const val MASTER_NUMBER_ID = "masterNumberId"
    }
}
