/*
 * Holds separate CompositeDisposable groups for the stop, destroy and clear stages.
 */
package com.meldalor.core.commons.async

import com.meldalor.core.api.async.IScopesProvider
import io.reactivex.disposables.CompositeDisposable

class ScopesProvider : IScopesProvider {
    /**
     * Once disposed, a CompositeDisposable immediately disposes anything added later.
     */
    override val onStopDisposables = CompositeDisposable()
    override val onDestroyDisposable = CompositeDisposable()
    override val onClearDisposables = CompositeDisposable()
}
