package com.meldalor.core.sportbook.commons.network.specialtablescatalog.dto

/**
 * Thematic table of outcomes and participants.
 */
class SpecialTableDTO(
    /**
     * Table ID.
     */
    val id: String,

    /**
     * The type of a table partition where the columns described below must be on the left (upper) side,
     * and events (one record group) must be on the right (lower) side:
     * - `outcomes`: the columns are used to describe the outcomes.
     * - `playersAndScores`: columns are used to describe sportsman rankings in the final tournament table,
     * the number of points scored for each place, or the coefficients.
     */
    val gridType: String,

    /**
     * Caption of the table.
     */
    val caption: String,

    /**
     * A static title to be displayed above the column with events (optional).
     */
    val eventColumnCaption: String?,

    /**
     * Columns properties.
     */
    val columns: List<SpecialTableColumnDTO>,

    /**
     * Explanation of odds in the `[<ev_kind>]` column when grouping is done by kind of event.
     */
    val groupByEventKind: List<SpecialTableGroupKindDTO>?,

    /**
     * Regular expressions used when grouping is done using regular expressions,
     * absent when there is no such grouping.
     */
    val groupByRegExp: List<SpecialTableGroupRegExDTO>?,
)
