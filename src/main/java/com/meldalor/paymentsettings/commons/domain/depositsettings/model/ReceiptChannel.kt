/*
 * One receipt delivery option in a list, with its channel, display title, and whether it is the
 * current choice.
 */
package com.meldalor.paymentsettings.commons.domain.depositsettings.model

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.profile.api.domain.data.ReceiptsPreferredChannel

data class ReceiptChannel(
    val channel: ReceiptsPreferredChannel,
    val title: IStringVO,
    val isSelected: Boolean
)
