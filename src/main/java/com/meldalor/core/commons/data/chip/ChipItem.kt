package com.meldalor.core.commons.data.chip

import android.os.Parcelable
import com.solrerix.ui.core.common.vo.IStringVO

/**
 * Класс, описывающий данные в чпойсах с поддержкой параметизации
 * дополнительными данными
 */
data class ChipItem<T : Parcelable>(
    val title: IStringVO,
    val layoutRes: Int,
    val payload: T,
    val iconRes: Int? = null,
)
