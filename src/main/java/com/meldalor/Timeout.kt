package com.meldalor

/**
 * Таймауты операций
 */
object Timeout {

    // Таймаут для игнорирования множественного нажатия на элемент списка вложений.
    const val AttachmentClick = 300L

    // Таймаут для игнорирования множественного нажатия на ставку.
    const val BetClick = 300L
}
