package com.meldalor.core.sportbook.commons.network.specialtablescatalog.dto

/**
 * Group Name for the regular expression.
 */
class SpecialTableGroupRegExDTO(
    /**
     * Regular expression.
     */
    val regExp: String,
)
