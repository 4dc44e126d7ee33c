package com.meldalor.responsiblegaming.commons.fon.ui.widget

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

/**
 * @param text текст кнопка подтверждения установки.
 * @param isEnabled текущее состояние кнопки - активна или нет.
 */
data class SubmitPeriodButtonVO(
    val id: String,
    val text: IStringVO,
    val isEnabled: Boolean
) : IViewObject
