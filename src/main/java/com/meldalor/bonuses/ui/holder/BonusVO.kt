/*
 * Data for one bonus row. Null amount, date or time shows as empty text, and isUsed sets the
 * background and clickability.
 */
package com.meldalor.bonuses.ui.holder

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO

data class BonusVO(
    val id: String,
    val type: StringVO,
    val amount: StringVO?,
    val date: StringVO?,
    val time: StringVO?,
    val isUsed: Boolean
) : IViewObject
