/*
 * Immutable view data for one card in the wallet list. As a data class, its equality covers every
 * field, so a change to any field yields an unequal object.
 */
package com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.paymentsettings.impl.fon.ui.widget.depositsettings.CardWidget

data class CardVO(
  val maskId: String,
  val cardName: IStringVO,
  val cardLastNumbers: IStringVO,
  val cardIcon: IImageVO?,
  val logo: IImageVO?,
  val widgetState: CardWidget.State,
  val isRenameEnabled: Boolean,
) : IViewObject
