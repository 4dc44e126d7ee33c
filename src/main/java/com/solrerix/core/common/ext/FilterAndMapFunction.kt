/*
 * Returns its input unchanged, acting as an identity function for RxJava operators.
 */
package com.solrerix.core.common.ext

import io.reactivex.functions.Function

internal object FilterAndMapFunction : Function<Any?, Any?> {
    override fun apply(t: Any): Any? = t
}
