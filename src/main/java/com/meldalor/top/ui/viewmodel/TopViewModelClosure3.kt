/*
 * Maps each emitted pair of a top bundle and a device orientation string to a TopBundleVO and
 * decides how the UI should scroll. The previous selections live in AtomicReferences handed in by
 * the caller. Each call compares them with the new bundle, stores the new values, then delegates
 * to TopViewModelUtil.map.
 */
package com.meldalor.top.ui.viewmodel

import com.meldalor.top.ui.internal.TopViewModelUtil
import com.meldalor.top.ui.viewmodel.data.ScrollMode
import com.meldalor.top.ui.vo.TopBundle
import com.meldalor.top.ui.vo.TopBundleVO
import com.meldalor.top.ui.vo.TopSection
import com.meldalor.top.ui.vo.TopSectionsBundle
import com.meldalor.top.ui.vo.TopSmartFilter
import com.meldalor.top.ui.vo.TopSmartFiltersBundle
import com.meldalor.top.ui.vo.TopTournamentVO
import com.meldalor.top.ui.vo.TopTournamentsBundle

import io.reactivex.functions.Function

import java.util.concurrent.atomic.AtomicReference

import kotlin.Pair

internal class TopViewModelClosure3(
    private val lastSelectedSection: AtomicReference<TopSection?>,
    private val lastSelectedSmartFilter: AtomicReference<TopSmartFilter?>,
    private val lastSelectedTournament: AtomicReference<TopTournamentVO?>
) : Function<Pair<TopBundle, String>, TopBundleVO> {

    override fun apply(t: Pair<TopBundle, String>): TopBundleVO {

        val (bundle, deviceOrientation) = t

        // The section counts as null whenever the sections bundle isn't Shown, so hiding a
        // previously selected section registers as a change.
        val selectedSection = (bundle.sectionsBundle as? TopSectionsBundle.Shown)?.selectedSection
        val smartTopSectionHasChanged = lastSelectedSection.get() != selectedSection

        val selectedSmartFilter =
            (bundle.smartFiltersBundle as? TopSmartFiltersBundle.Shown)?.selectedSmartFilter
        val scrollModeToSmartFilter = if (lastSelectedSmartFilter.get() != selectedSmartFilter) {
            // This compares against the still-unchanged previous section, so a filter change
            // inside the same section scrolls smoothly, while one that comes with a section switch
            // jumps instantly; null means no scroll is needed.
            when (lastSelectedSection.get() == selectedSection) {
                true -> ScrollMode.SMOOTH
                false -> ScrollMode.INSTANT
            }
        } else {
            null
        }

        val selectedTournament =
            (bundle.tournamentsBundle as? TopTournamentsBundle.Shown)?.selectedTournament
        val scrollModeToTournament = if (lastSelectedTournament.get() != selectedTournament) {
            when (lastSelectedSection.get() == selectedSection) {
                true -> ScrollMode.SMOOTH
                false -> ScrollMode.INSTANT
            }
        } else {
            null
        }

        // The updates come only after all three comparisons, because the smart filter and
        // tournament checks read the old section.
        lastSelectedSection.set(selectedSection)
        lastSelectedSmartFilter.set(selectedSmartFilter)
        lastSelectedTournament.set(selectedTournament)

        return TopViewModelUtil.map(
            bundle,
            smartTopSectionHasChanged,
            scrollModeToSmartFilter,
            scrollModeToTournament,
            deviceOrientation
        )
    }
}
