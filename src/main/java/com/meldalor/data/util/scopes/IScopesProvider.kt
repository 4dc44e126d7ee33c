/*
 * Exposes four disposable containers, so subscriptions can be grouped under pause, stop, destroy
 * and clear.
 */
package com.meldalor.data.util.scopes

import io.reactivex.disposables.CompositeDisposable

interface IScopesProvider {
    val onPauseDisposables: CompositeDisposable
    val onStopDisposables: CompositeDisposable
    val onDestroyDisposables: CompositeDisposable
    val onClearDisposables: CompositeDisposable
}
