package com.meldalor.betting.commons.local

/**
 * DataSource для хранения данных о выбранном фрибете для использования
 */
interface IBonusFreeBetForUseDataSource {

    /**
     * Чтение id выбранного фрибета
     */
    fun read(): String?

    /**
     * Запись id выбранного фрибета
     */
    fun write(id: String?)
}
