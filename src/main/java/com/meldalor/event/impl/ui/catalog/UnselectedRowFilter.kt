/*
 * Keeps rows that differ from the row held in the shared reference. The reference is read on every
 * call, so a reassignment takes effect at once; lists are compared by their contents.
 */
package com.meldalor.event.impl.ui.catalog

import com.meldalor.event.api.domain.model.EventCatalogTableCellModel
import kotlin.jvm.internal.Ref

private class UnselectedRowFilter(
    private val selectedRow: Ref.ObjectRef<MutableList<EventCatalogTableCellModel>>,
) : (MutableList<EventCatalogTableCellModel>) -> Boolean {

    override operator fun invoke(row: MutableList<EventCatalogTableCellModel>): Boolean {
        return row != selectedRow.element
    }
}
