package com.meldalor

/**
 * Кастомные диапазоны
 */
object Ranges {

    /**
     * Диапазон длинны для проверки пароля
     */
    val passwordRange = 8..32
}
