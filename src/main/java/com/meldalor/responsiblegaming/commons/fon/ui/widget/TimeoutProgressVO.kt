package com.meldalor.responsiblegaming.commons.fon.ui.widget

import com.solrerix.ui.core.common.vo.IStringVO

/**
 * @param timeLeft оставшееся время до конца тайм-аута. Опционально.
 * @param percent значение в проценте индикатора прогресса.
 */
data class TimeoutProgressVO(
    val timeLeft: IStringVO?,
    val percent: Int
)
