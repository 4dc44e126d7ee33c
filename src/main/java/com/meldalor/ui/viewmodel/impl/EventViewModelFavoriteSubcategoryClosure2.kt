/*
 * No-argument callback whose invoke does nothing, so whatever triggers it has no effect.
 */
package com.meldalor.ui.viewmodel.impl

internal object EventViewModelFavoriteSubcategoryClosure2 : () -> Unit {

    override fun invoke() {
    }
}
