/*
 * Base for backend view models that keep visibility and mandatory flags in behavior relays seeded
 * from the constructor, plus a publish relay that revalidate fires for subclasses to observe.
 */
package com.meldalor.process.core.ui.binding.core.backend

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

abstract class BackendView(
    isVisibleByDefault: Boolean,
    isMandatoryByDefault: Boolean
) {
    protected val rxVisibilityChanges = BehaviorRelay.createDefault<Boolean>(isVisibleByDefault)
    protected val rxIsMandatory = BehaviorRelay.createDefault<Boolean>(isMandatoryByDefault)
    protected val rxRevalidateSignal = PublishRelay.create<Unit>()

    fun getIsVisible(): Boolean = rxVisibilityChanges.value!!

    fun setIsVisible(isVisible: Boolean) = rxVisibilityChanges.accept(isVisible)

    fun getIsMandatory(): Boolean = rxIsMandatory.value ?: false

    fun setIsMandatory(isMandatory: Boolean) = rxIsMandatory.accept(isMandatory)

    /**
     * Reaches only current subscribers; later subscribers get nothing replayed.
     */
    fun revalidate() {
        rxRevalidateSignal.accept(Unit)
    }
}
