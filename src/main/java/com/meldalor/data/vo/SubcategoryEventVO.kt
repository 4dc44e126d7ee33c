/*
 * Sealed, serializable row types for a subcategory-and-event list: event headers, subcategory
 * headers carrying an expansion flag, quote grid items and a quotes visibility settings row.
 */
package com.meldalor.data.vo

import com.meldalor.sdk.line.model.Subcategory

import java.io.Serializable

sealed class SubcategoryEventVO : Serializable {

    class EventHeader(val id: Int, val title: String) : SubcategoryEventVO()

    class SubcategoryHeader(
        val name: String,
        val parameter: String?,
        val subcategory: Subcategory,
        val isExpanded: Boolean
    ) : SubcategoryEventVO()

    /**
     * Each Item ties its quotes to one subcategory and one event id, with the rows and columns
     * counts given alongside rather than computed from the quotes.
     */
    class Item(
        val quotes: List<QuoteVO>,
        val subcategory: Subcategory,
        val eventId: Int,
        val rows: Int,
        val columns: Int
    ) : SubcategoryEventVO()

    class QuotesVisibilitySettings(
        val countAllSubcategories: Int,
        val countChosenSubcategories: Int,
        val sportKind: Int,
        val subcategories: List<Subcategory>
    ) : SubcategoryEventVO()
}
