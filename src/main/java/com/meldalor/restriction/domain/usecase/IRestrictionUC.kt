/*
 * Declares a use case that outputs filtered limitation lists and navigation events as streams, and
 * takes a filter predicate and UI events as input; Presentation holds the read side and
 * Interaction the write side.
 */
package com.meldalor.restriction.domain.usecase

import androidx.lifecycle.LiveData
import com.meldalor.restriction.ui.vo.LimitationVO
import com.meldalor.restriction.ui.vo.RestrictionNavigationEvent
import io.reactivex.Observable

interface IRestrictionUC {

    interface Presentation {

        val restrictions: LiveData<List<LimitationVO>>
        val navigationEvent: Observable<RestrictionNavigationEvent>
    }

    interface Interaction {

        fun setRestrictionPredicate(predicate: (LimitationVO) -> Boolean)

        fun acceptInternalEvent(event: InternalRestrictionUIEvent)
    }

    val rxRestrictions: Observable<List<LimitationVO>>
    val rxNavigationEvent: Observable<RestrictionNavigationEvent>

    fun createPresentation(): Presentation
    fun createInteraction(): Interaction

    /**
     * These are the same inputs as Interaction, and they can be called without creating an
     * Interaction object.
     */
    fun setRestrictionPredicate(predicate: (LimitationVO) -> Boolean)
    fun acceptInternalEvent(event: InternalRestrictionUIEvent)
}
