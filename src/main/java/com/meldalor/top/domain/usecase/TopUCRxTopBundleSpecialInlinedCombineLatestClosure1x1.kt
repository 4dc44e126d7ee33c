/*
 * Builds the full TopBundle from three streamed bundles plus a sections bundle fixed at
 * construction. Each instance therefore always uses the sections bundle it was built with.
 */
package com.meldalor.top.domain.usecase

import com.meldalor.top.ui.vo.TopBundle
import com.meldalor.top.ui.vo.TopEntitiesBundle
import com.meldalor.top.ui.vo.TopSectionsBundle
import com.meldalor.top.ui.vo.TopSmartFiltersBundle
import com.meldalor.top.ui.vo.TopTournamentsBundle

import io.reactivex.functions.Function3

class TopUCRxTopBundleSpecialInlinedCombineLatestClosure1x1(private val sectionsBundle: TopSectionsBundle) : Function3<
    TopEntitiesBundle,
    TopSmartFiltersBundle,
    TopTournamentsBundle,
    TopBundle> {

    /**
     * The parameters arrive as entities, smart filters, then tournaments, matching the Function3
     * type parameters. They are reordered so that sections come first in TopBundle.
     */
    override fun apply(
        entitiesBundle: TopEntitiesBundle,
        smartFiltersBundle: TopSmartFiltersBundle,
        tournamentsBundle: TopTournamentsBundle
    ) = TopBundle(sectionsBundle, entitiesBundle, smartFiltersBundle, tournamentsBundle)
}
