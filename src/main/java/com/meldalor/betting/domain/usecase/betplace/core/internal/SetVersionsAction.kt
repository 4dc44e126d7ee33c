/*
 * When run, stores the given versions in the updater, so the next bet update compares its incoming
 * versions against them.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.betting.domain.usecase.betplace.core.internal.BetUpdater.Versions
import io.reactivex.functions.Action

internal class SetVersionsAction(
    private val updater: BetUpdater,
    private val newVersions: Versions
) : Action {

    override fun run() {
        updater.versions = newVersions
    }
}
