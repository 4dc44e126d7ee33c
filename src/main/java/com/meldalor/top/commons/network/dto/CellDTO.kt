package com.meldalor.top.commons.network.dto

/**
 * Only factorId, eventId, value and the two flags are non-null; the other fields may be missing
 * from the response.
 */
data class CellDTO(
    val factorId: Int,
    val eventId: Int,
    val eventKindId: Int?,
    val caption: String?,
    val value: Double, // значение

    val cartEventName: String?,
    val cartEventNameParametered: String?,
    val cartQuoteName: String?,
    val cartQuoteNameParametered: String?, // С учетом параметра спец. коэф
    val paramText: String?, // Текст параметра спец. коэф

    val param: Int?, // Параметр события
    val lo: Int?, // разброс по параметру для событий с "плавающим" параметром
    val hi: Int?, // разброс по параметру для событий с "плавающим" параметром
    val flexParam: Boolean, // событие является событием с "плавающим" параметром
    val blocked: Boolean // Событие заблокировано
)
