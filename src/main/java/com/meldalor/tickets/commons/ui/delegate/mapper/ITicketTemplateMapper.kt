/*
 * Declares how one template, with its entered text, values, files and form flags, becomes a list
 * of view objects.
 */
package com.meldalor.tickets.commons.ui.delegate.mapper

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.tickets.api.domain.TemplateItem

import java.io.File

interface ITicketTemplateMapper {

    /**
     * No parameter has a default, so every caller supplies all eleven arguments; the file size and
     * character limits are nullable.
     */
    fun mapTemplate(
        maxFileSizeMb: Int?,
        template: TemplateItem.Template,
        textFields: Map<String, String>,
        description: String,
        attachedFiles: List<File>,
        values: Map<String, Any?>,
        isFromDraft: Boolean,
        templateIsIdent: Boolean,
        ticketCanBeDeleted: Boolean,
        maxDescriptionCharactersCount: Int?,
        shouldRequestFocusOnDescription: Boolean
    ): List<IViewObject>
}
