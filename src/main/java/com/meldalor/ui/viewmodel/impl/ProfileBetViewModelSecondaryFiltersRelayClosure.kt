package com.meldalor.ui.viewmodel.impl

import com.meldalor.sdk.history.model.Operation

/**
 * Предикат вторичных фильтров, пропускающий любую операцию
 */
internal object ProfileBetViewModelSecondaryFiltersRelayClosure : (Operation) -> Boolean {
    override operator fun invoke(operation: Operation): Boolean = true
}
