/*
 * One favorite-sum choice: display strings, the raw BigDecimal amount, an enabled flag, and a
 * selection state that defaults to unselected.
 */
package com.meldalor.form.impl.fon.sdklegacy.model

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

import java.math.BigDecimal

data class FavoriteSumsItemVO(
    val id: String,
    val title: IStringVO?,
    val value: IStringVO,
    val rawValue: BigDecimal,
    val isEnabled: Boolean,
    val isSelected: Boolean = false
) : IViewObject
