/*
 * Describes a category node whose children list holds more categories, forming a tree.
 */
package com.meldalor.helpcenter.api.domain.model

data class HelpCenterCategory(val id: String, val alias: String, val routeFromRoot: List<String>, val children: List<HelpCenterCategory>, val caption: String?, val description: String?, val sortOrder: Long?)
