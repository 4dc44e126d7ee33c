/*
 * Holds one help-center category from a server reply; only id and alias are non-nullable.
 */
package com.meldalor.feature.helpcenter.commons.network.dto

class HelpCenterCategoryDTO(
    val id: String,
    val alias: String,
    val parent: String?,
    val categoryType: String?,
    val caption: String?,
    val description: String?,
    val sortOrder: Long?,
    val icon: String?,
)
