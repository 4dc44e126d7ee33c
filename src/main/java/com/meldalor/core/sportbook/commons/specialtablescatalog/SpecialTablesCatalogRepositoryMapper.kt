/*
 * Converts a network CatalogResponse into the SportCatalog model, keeping its version and mapping
 * each special table to a SportSpecialTable. The mapper holds no state, so each call maps one
 * response on its own.
 */
package com.meldalor.core.sportbook.commons.specialtablescatalog

import com.meldalor.core.sportbook.commons.network.specialtablescatalog.response.CatalogResponse
import com.meldalor.core.sportbook.commons.specialtablescatalog.data.SportCatalog
import com.meldalor.core.sportbook.commons.specialtablescatalog.data.SportSpecialTable
import com.meldalor.core.sportbook.commons.specialtablescatalog.data.SportSpecialTableColumn
import javax.inject.Inject

class SpecialTablesCatalogRepositoryMapper @Inject constructor(
) {

    fun mapCatalog(catalogResponse: CatalogResponse): SportCatalog {
        val version = catalogResponse.version
        // Table order is kept. Columns whose type is in SPECIAL_COLUMN_TO_IGNORE are dropped, so a
        // table with only such columns gets an empty list. In groupByEventKind a repeated
        // eventKind keeps its last caption, and a null list becomes an empty map.
        val specialTables = catalogResponse.specialTables.map { specialTable ->
            SportSpecialTable(
                tableID = specialTable.id,
                caption = specialTable.caption,
                eventColumnCaption = specialTable.eventColumnCaption,
                columns = specialTable.columns
                    .filterNot { SPECIAL_COLUMN_TO_IGNORE.contains(it.type) }
                    .map { column ->
                        SportSpecialTableColumn(
                            caption = column.caption,
                            quoteID = column.f
                        )
                    },
                groupByEventKind = specialTable.groupByEventKind
                    ?.associate { it.eventKind to it.caption }
                    ?: emptyMap()
            )
        }
        return SportCatalog(version = version, specialTables = specialTables)
    }

    companion object {
        val SPECIAL_COLUMN_TO_IGNORE = listOf("param")
    }
}
