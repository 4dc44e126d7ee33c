/*
 * Turns template items into the rows of a template-picker list. Some templates are dropped first,
 * then each remaining item is emitted followed by a 1dp horizontal divider. The only outside state
 * is the app variant read from the injected meta info, which decides whether the template named
 * "verification" is shown. The mapping is a single pass that keeps the input order.
 */
package com.meldalor.tickets.impl.fon.ui.mapper

import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.tickets.api.domain.TemplateItem
import com.meldalor.tickets.commons.R
import com.meldalor.tickets.commons.ui.delegate.mapper.ITicketTemplateGroupMapper
import com.meldalor.tickets.commons.ui.vo.TemplateItemVO
import javax.inject.Inject

class TicketTemplateGroupMapper @Inject constructor(
    private val appMetaInfo: IAppMetaInfo
) : ITicketTemplateGroupMapper {

    override fun mapTemplates(templateItems: List<TemplateItem>): List<IViewObject> {
        return buildList {
            templateItems
                .filter {
                    // Since && binds tighter than ||, every non-template item passes; a template
                    // passes only when it is not hidden and is not the "verification" template on
                    // the FON_KZ variant.
                    it !is TemplateItem.Template
                            || (appMetaInfo.appVariant != AppVariant.FON_KZ || it.name != "verification")
                            && !it.isHidden
                }
                .let { filteredItems ->
                    filteredItems.forEachIndexed { index, item ->
                        add(mapTemplateItem(item))
                        // The two dividers differ only in the 16dp start inset, which every
                        // divider gets except the one after the last kept item, so the closing
                        // divider spans the full width; its id reuses the item id, tying it to
                        // that row.
                        add(
                            if (index == filteredItems.lastIndex) {
                                DividerVO.Horizontal(
                                    id = "space_bottom_${item.id}",
                                    dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                                    backgroundColor = IColorVO.Attribute(R.attr.color_bg_content_100),
                                    height = ISizeVO.Dip(1)
                                )
                            } else {
                                DividerVO.Horizontal(
                                    id = "space_bottom_${item.id}",
                                    dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                                    backgroundColor = IColorVO.Attribute(R.attr.color_bg_content_100),
                                    height = ISizeVO.Dip(1),
                                    paddingStart = ISizeVO.Dip(16)
                                )
                            }
                        )
                    }
                }
        }
    }

    /**
     * Only the id and the caption are carried over, and the caption is wrapped as a string view
     * object.
     */
    private fun mapTemplateItem(templateItem: TemplateItem): TemplateItemVO {
        return TemplateItemVO(
            id = templateItem.id,
            caption = templateItem.caption.asVO()
        )
    }

}
