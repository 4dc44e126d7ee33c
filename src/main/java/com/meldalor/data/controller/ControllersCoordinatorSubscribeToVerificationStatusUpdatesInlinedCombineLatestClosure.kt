/*
 * Combines four latest values into a Tuple4, unwrapping the first, second and fourth from Optional
 * to nullable and passing the third through as a list.
 */
package com.meldalor.data.controller

import com.meldalor.core.util.extensions.Tuple4
import com.gojuno.koptional.Optional
import io.reactivex.functions.Function4

/**
 * Обработчик статуса верификации
 *
 */
class ControllersCoordinatorSubscribeToVerificationStatusUpdatesInlinedCombineLatestClosure<T1, T2, T3, T4, R> : Function4<T1, T2, T3, T4, R> {

    /**
     * Positions one, two and four must be Optional, position three must be a List, and R must
     * accept a Tuple4.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: T1 & Any, t2: T2 & Any, t3: T3 & Any, t4: T4 & Any) =
        Tuple4((t1 as Optional<*>).toNullable(), (t2 as Optional<*>).toNullable(), t3 as List<*>, (t4 as Optional<*>).toNullable()) as (R & Any)
}
