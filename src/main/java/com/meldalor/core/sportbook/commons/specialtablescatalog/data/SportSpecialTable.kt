/*
 * One mapped table; groupByEventKind maps event kind to caption and is empty when absent.
 */
package com.meldalor.core.sportbook.commons.specialtablescatalog.data

data class SportSpecialTable(
    val tableID: String,
    val caption: String,
    val eventColumnCaption: String?,
    val columns: List<SportSpecialTableColumn>,
    val groupByEventKind: Map<String, String>
)
