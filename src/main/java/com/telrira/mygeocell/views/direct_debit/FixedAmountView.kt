/*
 * Binds BaseDirectDebitView to EditOrCreateDebitResponseModel for success responses and adds no
 * callbacks.
 */
package com.telrira.mygeocell.views.direct_debit

import com.telrira.mygeocell.model.EditOrCreateDebitResponseModel
import com.telrira.mygeocell.views.direct_debit.base.BaseDirectDebitView

interface FixedAmountView : BaseDirectDebitView<EditOrCreateDebitResponseModel>
