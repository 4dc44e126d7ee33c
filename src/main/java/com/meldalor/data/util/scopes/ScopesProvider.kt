/*
 * Each instance creates four separate CompositeDisposable containers at construction. No container
 * is shared between the four scopes or between providers.
 */
package com.meldalor.data.util.scopes

import io.reactivex.disposables.CompositeDisposable

class ScopesProvider : IScopesProvider {
    override val onPauseDisposables: CompositeDisposable = CompositeDisposable()
    override val onStopDisposables: CompositeDisposable = CompositeDisposable()
    override val onDestroyDisposables: CompositeDisposable = CompositeDisposable()
    override val onClearDisposables: CompositeDisposable = CompositeDisposable()
}
