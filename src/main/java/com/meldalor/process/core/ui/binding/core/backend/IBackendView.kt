/*
 * Contract exposing a view's validity as an observable Boolean stream.
 */
package com.meldalor.process.core.ui.binding.core.backend

import io.reactivex.Observable

interface IBackendView {
     val rxIsValid: Observable<Boolean>
}
