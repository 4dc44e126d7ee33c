package com.solrerix.ui.core.common.formatter

import com.solrerix.core.common.data.UrlData

/**
 * Класс, форматирующий url
 */
interface IUrlFormatter {

    /**
     * Возвращает валидный url или null
     */
    fun format(baseUrl: String, relativeUrl: String): UrlData?
}
