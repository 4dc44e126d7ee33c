/*
 * Maps each kind of top section to its tab title and icon. Both when expressions have no else
 * branch, so they must cover every Section subtype, and adding a new subtype stops compilation
 * until it is handled here.
 */
package com.meldalor.top.impl.fon.ui.internal.ext

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.sportbook.api.event.Section
import com.meldalor.core.sportbook.commons.discipline.DisciplineUtils
import com.meldalor.top.impl.fon.R

/**
 * Discipline sections show their own name as plain text, which is empty when the name is null.
 * Super-top and smart-filter sections use fixed string resources.
 */
internal fun Section.getTitle(): IStringVO = when (this) {
    is Section.DisciplineSection -> IStringVO.Plain(discipline.disciplineName ?: "")
    is Section.SuperTopSection -> IStringVO.Resource(R.string.top_section_supertop)
    is Section.SmartFilterSection -> IStringVO.Resource(R.string.top_section_compilations)
}

internal fun Section.getIcon(appVariant: AppVariant): IImageVO = when (this) {
    is Section.DisciplineSection -> DisciplineUtils.icon(discipline.disciplineID, 52)
    is Section.SuperTopSection -> {
        // Only the PARIBET_RU variant gets a separate super-top icon; every other variant falls
        // back to the default one.
        if (appVariant == AppVariant.PARIBET_RU)
            IImageVO.Resource(R.drawable.ic_top_tab_supertop_pari)
        else
            IImageVO.Resource(R.drawable.ic_top_tab_supertop)
    }
    is Section.SmartFilterSection -> IImageVO.Resource(R.drawable.ic_top_tab_compilations)
}
