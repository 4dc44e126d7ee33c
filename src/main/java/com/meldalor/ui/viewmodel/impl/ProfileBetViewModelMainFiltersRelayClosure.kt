package com.meldalor.ui.viewmodel.impl

import com.meldalor.sdk.history.model.Operation

/**
 * Предикат основных фильтров, пропускающий любую операцию
 */
internal object ProfileBetViewModelMainFiltersRelayClosure : (Operation) -> Boolean {
    /**
     * Default main filter that passes every operation, so the list stays unfiltered until a real
     * filter is set.
     */
    override operator fun invoke(operation: Operation): Boolean = true
}
