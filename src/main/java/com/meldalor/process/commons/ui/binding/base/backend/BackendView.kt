/*
 * Keeps a field's visibility, mandatory flag and revalidation trigger in relays that subclasses
 * read as streams, with properties and revalidate() writing them.
 */
package com.meldalor.process.commons.ui.binding.base.backend

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

abstract class BackendView constructor(
    isVisibleByDefault: Boolean,
    isMandatoryByDefault: Boolean
) {
    protected val rxVisibilityChanges = BehaviorRelay.createDefault(isVisibleByDefault)
    protected val rxIsMandatory = BehaviorRelay.createDefault(isMandatoryByDefault)

    /**
     * A PublishRelay does not replay, so revalidate() reaches only subscribers present at that
     * moment.
     */
    protected val rxRevalidateSignal: PublishRelay<Unit> = PublishRelay.create()

    @get:JvmName("getIsVisible")
    @set:JvmName("setIsVisible")
    var isVisible: Boolean
        get() = rxVisibilityChanges.value!!
        set(value) = rxVisibilityChanges.accept(value)

    @get:JvmName("getIsMandatory")
    @set:JvmName("setIsMandatory")
    var isMandatory: Boolean
        get() = rxIsMandatory.value ?: false
        set(value) = rxIsMandatory.accept(value)

    fun revalidate() {
        rxRevalidateSignal.accept(Unit)
    }
}
