package com.meldalor.top.ui.viewmodel.data

/**
 * Режим прокрутки.
 *
 * @property INSTANT мгновенный переход.
 * @property SMOOTH плавная анимация прокрутки.
 */
enum class ScrollMode {
    /**
     * Entries keep this order, so INSTANT has ordinal 0 and SMOOTH has 1.
     */
    INSTANT,
    SMOOTH,
}
