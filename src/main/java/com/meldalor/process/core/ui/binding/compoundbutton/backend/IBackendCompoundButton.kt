/*
 * Contract for a compound button backend: it takes checked state from the view and publishes the
 * combined glue stream.
 */
package com.meldalor.process.core.ui.binding.compoundbutton.backend

import com.meldalor.process.core.ui.binding.compoundbutton.common.CompoundButtonGlue
import com.meldalor.process.core.ui.binding.core.backend.IBackendView
import io.reactivex.Observable

interface IBackendCompoundButton : IBackendView {

    fun setIsChecked(isChecked: Boolean)

    val rxGlue: Observable<CompoundButtonGlue>
}
