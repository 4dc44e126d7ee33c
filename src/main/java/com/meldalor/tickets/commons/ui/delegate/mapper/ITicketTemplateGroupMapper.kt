/*
 * Declares how template items are mapped into a list of view objects.
 */
package com.meldalor.tickets.commons.ui.delegate.mapper

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.tickets.api.domain.TemplateItem

interface ITicketTemplateGroupMapper {

    fun mapTemplates(templateItems: List<TemplateItem>): List<IViewObject>
}
