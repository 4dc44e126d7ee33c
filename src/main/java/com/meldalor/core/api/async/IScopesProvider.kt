package com.meldalor.core.api.async

import io.reactivex.disposables.CompositeDisposable

/**
 * Interface to gather all the
 * [CompositeDisposable] instances
 * in 1 place.
 */
interface IScopesProvider {
    /**
     * Each set holds subscriptions to be disposed at the matching lifecycle point: stop, destroy
     * or clear.
     */
    val onStopDisposables: CompositeDisposable
    val onDestroyDisposable: CompositeDisposable
    val onClearDisposables: CompositeDisposable
}
