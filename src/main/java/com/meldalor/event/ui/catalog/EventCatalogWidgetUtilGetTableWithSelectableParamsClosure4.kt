/*
 * Row filter that rejects only the row currently held in the shared reference.
 */
package com.meldalor.event.ui.catalog

import com.meldalor.event.domain.model.EventCatalogTableCellModel
import java.util.concurrent.atomic.AtomicReference

internal class EventCatalogWidgetUtilGetTableWithSelectableParamsClosure4(private val selectedRow: AtomicReference<List<EventCatalogTableCellModel>?>) :
    (List<EventCatalogTableCellModel>) -> Boolean {
    /**
     * Equality is list equality, and the reference is read on every call, so a null value lets
     * every row pass.
     */
    override fun invoke(it: List<EventCatalogTableCellModel>): Boolean =
        it != selectedRow.get()
}
