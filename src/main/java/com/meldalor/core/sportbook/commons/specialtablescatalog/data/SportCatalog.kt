/*
 * Mapped catalog: the response version plus its special tables, in response order.
 */
package com.meldalor.core.sportbook.commons.specialtablescatalog.data

data class SportCatalog(
    val version: Long,
    val specialTables: List<SportSpecialTable>
)
