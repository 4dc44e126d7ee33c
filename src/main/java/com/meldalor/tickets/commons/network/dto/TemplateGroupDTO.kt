package com.meldalor.tickets.commons.network.dto

/**
 * A group of templates; a virtual group only gathers its children and is not shown itself.
 */
class TemplateGroupDTO(
    val objectId: String,
    val parent: String?,
    val caption: String,
    val sortOrder: Int,
    val virtualGroup: Boolean,
    val children: List<TemplateGroupDTO>,
    val templates: List<TemplateDTO>?,
)
