/*
 * Holds the display values of one rewarding message as an IViewObject. Most texts are IStringVO
 * values, and all of them except timeFormatted may be null; buttonUrl is a plain string.
 */
package com.meldalor.feature.inappmessaging.impl.ui.widget

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class InAppRewardingMessageVO(
    val id: String,

    val isRead: Boolean,

    val timeFormatted: IStringVO,

    val subtitle: IStringVO?,

    val prizeNominal: IStringVO?,

    val currencySymbol: IStringVO?,

    val title: IStringVO?,

    val fullText: IStringVO?,

    val buttonCaption: IStringVO?,
    val buttonUrl: String?,
) : IViewObject
