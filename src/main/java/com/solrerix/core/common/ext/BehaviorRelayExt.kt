/*
 * Conditional and in-place updates for a BehaviorRelay: each reads the relay's current value and
 * emits through accept only when its rule allows, and mutateValue is built on updateValue.
 */
package com.solrerix.core.common.ext

import com.jakewharton.rxrelay2.BehaviorRelay

inline fun <T : Any> BehaviorRelay<T>.acceptIfChanged(
    newValue: T,
    areValuesEqual: (oldValue: T?, newValue: T) -> Boolean = { a, b -> a == b }
) {
    if (!areValuesEqual.invoke(value, newValue)) {
        accept(newValue)
    }
}

inline fun <T : Any> BehaviorRelay<T>.updateValue(
    defaultValue: () -> T? = { null },
    block: (value: T) -> T
) {
    // With no current value, block is skipped and the result of defaultValue is emitted, unless
    // that result is null.
    value?.let { nonNullValue ->
        block.invoke(nonNullValue)
            .also(::accept)
    } ?: defaultValue.invoke()?.also(::accept)
}

inline fun <T : Any> BehaviorRelay<T>.mutateValue(
    defaultValue: () -> T? = { null },
    block: (value: T) -> Unit
) {
    updateValue(defaultValue) { nonNullValue ->
        block.invoke(nonNullValue)
        nonNullValue
    }
}
