/*
 * Table rows come in three kinds: a heading-only Title, a Plain row with one optional entry, and a
 * Joint row pairing two optional entries.
 */
package com.meldalor.line.tablet.ui.vo.table

import com.meldalor.line.ui.vo.TableEntryVO

sealed class TableItemVO {
    data class Title(
        val title: String
    ) : TableItemVO()

    data class Plain(
            val title: String,
            val tableEntry: TableEntryVO?
    ) : TableItemVO()

    data class Joint(
            val title: String,
            val tableEntry1: TableEntryVO?,
            val tableEntry2: TableEntryVO?
    ) : TableItemVO()
}
