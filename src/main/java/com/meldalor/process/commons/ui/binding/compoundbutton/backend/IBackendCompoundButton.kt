/*
 * Defines a compound-button binding: the checked state, a glue stream for the view, and setters
 * that tag whether a change came from the backend or the frontend.
 */
package com.meldalor.process.commons.ui.binding.compoundbutton.backend

import com.meldalor.process.commons.ui.binding.base.backend.IBackendView
import com.meldalor.process.commons.ui.binding.compoundbutton.common.CompoundButtonGlue
import io.reactivex.Observable

interface IBackendCompoundButton : IBackendView {
    val rxGlue: Observable<CompoundButtonGlue>
    val isChecked: Boolean

    fun setIsCheckedFromBackend(isChecked: Boolean)
    fun setIsCheckedFromFrontend(isChecked: Boolean)
}
