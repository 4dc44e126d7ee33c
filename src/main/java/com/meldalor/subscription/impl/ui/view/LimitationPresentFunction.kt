/*
 * Shared predicate that returns true for any non-null limitation and false for null.
 */
package com.meldalor.subscription.impl.ui.view

@JvmField
internal val LimitationPresentFunction: kotlin.Function1<com.meldalor.restrictions.api.fon.domain.data.LimitationVO<*, *>?, kotlin.Boolean> = { p1 ->
    p1 != null
}
