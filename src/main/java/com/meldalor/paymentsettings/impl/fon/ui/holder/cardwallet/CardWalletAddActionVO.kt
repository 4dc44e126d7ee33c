/*
 * View state for the add-card row: edit mode and terms-text visibility.
 */
package com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet

import com.meldalor.core.api.ui.vo.IViewObject

data class CardWalletAddActionVO(
  val isInGlobalEditMode: Boolean,
  val isTermsTextAvailable: Boolean,
) : IViewObject
