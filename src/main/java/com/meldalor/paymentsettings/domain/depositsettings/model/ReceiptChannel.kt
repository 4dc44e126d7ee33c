/*
 * One receipt channel option, with the title to show and whether it is selected.
 */
package com.meldalor.paymentsettings.domain.depositsettings.model

import com.meldalor.core.vo.StringVO
import com.meldalor.sdk.client.model.ReceiptsPreferredChannel

data class ReceiptChannel(
    val channel: ReceiptsPreferredChannel,
    val title: StringVO,
    val isSelected: Boolean,
)
