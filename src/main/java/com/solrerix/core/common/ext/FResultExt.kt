/*
 * Helpers for FResult that wrap values and throwables, read or discard success data, and merge
 * several results into one. Error payloads are carried over unchanged, and results are checked in
 * argument order, so the first error found is returned.
 */
package com.solrerix.core.common.ext

import com.solrerix.core.common.data.FResult
import com.solrerix.core.common.data.IError

fun <T : Any> T.asFResult(): FResult<T> = FResult.Success(this)

/**
 * Wraps the throwable in IError.CommonError, and the caller picks the success type T.
 */
fun <T> Throwable.asFResult(): FResult<T> = FResult.Error(IError.CommonError(this))

fun <T> FResult<T>.getResultOrNull(): T? = when (this) {
    is FResult.Success -> this.data
    is FResult.Error -> null
}

/**
 * Keeps the error payload and replaces any success data with Unit.
 */
fun <T> FResult<T>.ignoreData(): FResult<Unit> = when (this) {
    is FResult.Error -> FResult.Error(this.data)
    is FResult.Success -> FResult.Success(Unit)
}

/**
 * map runs only when both results succeed, so Error(e1) with Error(e2) gives Error(e1).
 */
inline fun <A, B, Z : Any> combineResults(
    result1: FResult<A>,
    result2: FResult<B>,
    map: (data1: A, data2: B) -> Z
): FResult<Z> = when (result1) {
    is FResult.Success -> when (result2) {
        is FResult.Success -> map(result1.data, result2.data).asFResult()
        is FResult.Error -> FResult.Error(result2.data)
    }

    is FResult.Error -> FResult.Error(result1.data)
}

inline fun <A, B, C, Z : Any> combineResults(
    result1: FResult<A>,
    result2: FResult<B>,
    result3: FResult<C>,
    map: (data1: A, data2: B, data3: C) -> Z
): FResult<Z> = when (result1) {
    is FResult.Success -> when (result2) {
        is FResult.Success -> when (result3) {
            is FResult.Success -> map(result1.data, result2.data, result3.data).asFResult()
            is FResult.Error -> FResult.Error(result3.data)
        }

        is FResult.Error -> FResult.Error(result2.data)
    }

    is FResult.Error -> FResult.Error(result1.data)
}

val <T> FResult<T>.resultOrNull: T?
    @JvmName("resultOrNullValue") get() = getResultOrNull()
