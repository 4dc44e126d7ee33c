/*
 * Contract for a text field's backend: text can be synced from either side, focus is pushed in,
 * and the combined validation state streams out through rxGlue.
 */
package com.meldalor.process.core.ui.binding.text.backend

import com.meldalor.process.core.ui.binding.core.backend.IBackendView
import com.meldalor.process.core.ui.binding.text.common.TextViewGlue
import io.reactivex.Observable

interface IBackendTextView : IBackendView {
    val rxGlue: Observable<TextViewGlue>

    fun syncTextWithBackend(text: CharSequence)
    fun syncTextWithFrontend(text: CharSequence)
    fun setIsInFocus(isInFocus: Boolean)
}
