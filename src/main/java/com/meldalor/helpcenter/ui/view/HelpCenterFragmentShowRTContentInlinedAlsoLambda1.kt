/*
 * Disposes the subscription held in the shared reference, if one has been stored; an empty
 * reference makes the call do nothing.
 */
package com.meldalor.helpcenter.ui.view

import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference

internal class HelpCenterFragmentShowRTContentInlinedAlsoLambda1(
    private val disposable: AtomicReference<Disposable?>,
) : () -> Unit {
    override fun invoke() {
        disposable.get()?.dispose()
    }
}
