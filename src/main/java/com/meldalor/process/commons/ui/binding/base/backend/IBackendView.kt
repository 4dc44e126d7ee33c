/*
 * Defines the validity stream that createCompositeIsValidObservable combines across views.
 */
package com.meldalor.process.commons.ui.binding.base.backend

import io.reactivex.Observable

interface IBackendView {
    val rxIsValid: Observable<Boolean>
}
