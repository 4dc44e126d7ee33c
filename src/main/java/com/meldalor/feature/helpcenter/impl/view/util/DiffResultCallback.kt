/*
 * Runs the stored doOnNextBuild action each time it receives an Epoxy DiffResult and ignores the
 * result itself.
 */
package com.meldalor.feature.helpcenter.impl.view.util

import com.airbnb.epoxy.DiffResult

internal class DiffResultCallback(private val doOnNextBuild: () -> Unit) : (DiffResult) -> Unit {
    override fun invoke(result: DiffResult) {
        doOnNextBuild.invoke()
    }
}
