/*
 * A category node holds nested child categories, optional display text and an optional sort order.
 */
package com.meldalor.helpcenter.domain.model

data class HelpCenterCategory(
    val id: String,
    val alias: String,
    val routeFromRoot: List<String>,
    val children: List<HelpCenterCategory>,
    val caption: String?,
    val description: String?,
    val sortOrder: Long?
)
