package com.meldalor.core.sportbook.commons.network.specialtablescatalog.dto

/**
 * Column DTO.
 */
class SpecialTableColumnDTO(
    /**
     * Column caption.
     */
    val caption: String,

    /**
     * Column indicator type.
     *
     * Possible values:
     * - `text_text`: text on text.
     * - `number_number`: number on number.
     * - `text`: text in a cell.
     * - `member`: outcome.
     * - `place`: text like `1st`, `2nd`, `3rd`, and `nth`.
     * - `badge`.
     */
    val type: String,

    val f: Int,

    /**
     * Leave this column empty when there is only one column in the table.
     */
    val doNotShowIfAlone: Boolean,
)
