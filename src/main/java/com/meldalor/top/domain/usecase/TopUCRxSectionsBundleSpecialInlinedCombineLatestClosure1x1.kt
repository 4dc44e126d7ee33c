/*
 * Joins the section list and the selected section into a Shown sections bundle. It serves as the
 * combiner for two streams.
 */
package com.meldalor.top.domain.usecase

import com.meldalor.top.ui.vo.TopSection
import com.meldalor.top.ui.vo.TopSectionsBundle

import io.reactivex.functions.BiFunction

class TopUCRxSectionsBundleSpecialInlinedCombineLatestClosure1x1 :
    BiFunction<List<TopSection>, TopSection, TopSectionsBundle.Shown> {
    override fun apply(sections: List<TopSection>, selectedSection: TopSection) =
        TopSectionsBundle.Shown(sections, selectedSection)
}
