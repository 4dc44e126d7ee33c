/*
 * Holds a numbered, titled table as an ordered list of row items.
 */
package com.meldalor.line.tablet.ui.vo.table

data class TableVO(
    val num: Int,
    val title: String,
    val items: List<TableItemVO>
)
