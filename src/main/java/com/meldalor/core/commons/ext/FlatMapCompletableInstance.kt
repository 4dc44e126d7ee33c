/*
 * Shared function object that maps any IErrorData to an already-completed Completable, ignoring
 * its argument.
 */
package com.meldalor.core.commons.ext

import com.meldalor.core.api.data.IErrorData

import io.reactivex.Completable

internal object FlatMapCompletableInstance : (IErrorData) -> Completable {
    override fun invoke(it: IErrorData) = Completable.complete()
}
