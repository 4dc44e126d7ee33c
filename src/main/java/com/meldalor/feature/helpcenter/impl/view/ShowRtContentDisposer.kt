/*
 * Disposes whatever subscription currently sits in the shared holder; an empty holder makes the
 * call a no-op.
 */
package com.meldalor.feature.helpcenter.impl.view

import io.reactivex.disposables.Disposable

import kotlin.jvm.internal.Ref

private class ShowRtContentDisposer(private val disposable: Ref.ObjectRef<Disposable?>) : () -> Unit {
    override fun invoke() {
        disposable.element?.dispose()
    }
}
