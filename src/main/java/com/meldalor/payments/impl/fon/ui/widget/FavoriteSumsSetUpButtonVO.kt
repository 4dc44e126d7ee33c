/*
 * Marker view object for the set-up button; the fixed default id makes default instances equal.
 */
package com.meldalor.payments.impl.fon.ui.widget

import com.meldalor.core.api.ui.vo.IViewObject

data class FavoriteSumsSetUpButtonVO(
    val id: String = "FavoriteSumsSetUpButtonVO"
) : IViewObject
