/*
 * Immutable view data for one card row: a mask id, the display texts, optional icon and logo
 * images, and the CardWidget state to render.
 */
package com.meldalor.paymentsettings.ui.holder.cardwallet

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO
import com.meldalor.paymentsettings.ui.widget.depositsettings.CardWidget

data class CardVO(
    val maskId: String,
    val cardName: StringVO,
    val cardLastNumbers: StringVO,
    val cardIcon: ImageVO?,
    val logo: ImageVO?,
    val widgetState: CardWidget.State,
) : IViewObject
