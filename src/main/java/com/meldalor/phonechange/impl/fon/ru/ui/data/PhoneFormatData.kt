/*
 * Holds one phone format choice: its display title, the format itself, and whether it is selected.
 */
package com.meldalor.phonechange.impl.fon.ru.ui.data

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.phonemask.api.domain.data.PhoneFormat

data class PhoneFormatData(
    val title: IStringVO,
    val payload: PhoneFormat,
    val isSelected: Boolean
)
