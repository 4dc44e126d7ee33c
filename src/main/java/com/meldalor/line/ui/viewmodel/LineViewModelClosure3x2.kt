/*
 * Pairs the team logos already held with the team ids of an associated-event bundle.
 */
package com.meldalor.line.ui.viewmodel

import com.meldalor.line.ui.internal.AssociateEventBundle
import com.meldalor.sdk.line.logos.TeamLogo

import io.reactivex.functions.Function

/**
 * The logo map is captured at construction, so every bundle given to this instance is paired with
 * that same map. Pairing with a newer map needs a new instance.
 */
internal class LineViewModelClosure3x2(private val existedTeamIds: Map<Int, TeamLogo>) :
        Function<AssociateEventBundle, Pair<Map<Int, TeamLogo>, Set<Int>>> {
    override fun apply(it: AssociateEventBundle): Pair<Map<Int, TeamLogo>, Set<Int>> =
            Pair(existedTeamIds, it.teamIds)
}
