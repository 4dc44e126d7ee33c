package com.meldalor.core.sportbook.commons.network.specialtablescatalog.dto

/**
 * Explanation of odds in the `ev_kind` column.
 */
class SpecialTableGroupKindDTO(
    /**
     * Kind of event.
     */
    val eventKind: String,

    /**
     * Caption.
     */
    val caption: String,
)
