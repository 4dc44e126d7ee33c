/*
 * Wraps a LimitationsUtil instance so that its isLimitationShownInBottomSticky check can be passed
 * around as a (LimitationVO) -> Boolean function.
 */
package com.meldalor.pinsettings.impl.ui.view

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO
import com.meldalor.restrictions.commons.util.LimitationsUtil

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // FunctionReference is a raw Function<Any?> in Kotlin 2's stdlib
private class IsLimitationShownInBottomStickyRef(receiver: LimitationsUtil) :
    FunctionReferenceImpl(
        1,
        receiver,
        LimitationsUtil::class.java,
        "isLimitationShownInBottomSticky",
        "isLimitationShownInBottomSticky(Lcom/meldalor/restrictions/api/fon/domain/data/LimitationVO;)Z",
        0
    ),
    (LimitationVO<*, *>) -> Boolean {
    override fun invoke(p1: LimitationVO<*, *>): Boolean {
        // The base class keeps the receiver as an untyped value, so it is cast back to the
        // LimitationsUtil given at construction before the call.
        return (receiver as LimitationsUtil).isLimitationShownInBottomSticky(p1)
    }
}
