/*
 * Binds an option picker input layout to a spinner backend. init registers a callback that sends
 * only manually selected options to the backend and records that a pick has happened. subscribe
 * renders each backend glue emission on the UI schedulers: it sets visibility, hands error display
 * to the renderer, and selects the backend's option when that option's source is BACKEND. The pick
 * flag is shared by the callback and the subscription, so the renderer can hold back some errors
 * until the user has chosen an option.
 */
package com.meldalor.process.commons.fon.ui.bindings.spinner.frontend

import android.view.View
import android.widget.TextView

import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.core.commons.utils.applyUiSchedulers
import com.meldalor.core.commons.utils.subscribeInScope
import com.meldalor.core.impl.fon.ui.widget.inputlayout.optionpicker.IOptionPickerCallback
import com.meldalor.core.impl.fon.ui.widget.inputlayout.optionpicker.OptionPickerTextInputLayout
import com.meldalor.process.commons.fon.ui.bindings.spinner.frontend.renderer.SpinnerTextViewRenderer
import com.meldalor.process.commons.ui.binding.base.frontend.IViewBinding
import com.meldalor.process.commons.ui.binding.spinner.backend.IBackendSpinner
import com.meldalor.process.commons.ui.binding.text.common.FieldUpdateSource
import com.uber.autodispose.ScopeProvider

class SpinnerBinding<I : Any>(
    field: TextView,
    private val textInputLayout: OptionPickerTextInputLayout<I>,
    private val backend: IBackendSpinner<I>,
    isErrorEnabledInitially: Boolean = false
): IViewBinding {

    /**
     * Set by the first manual selection and never reset afterwards.
     */
    private var userHasEverOpenedDialog = false

    /**
     * The renderer's third argument is the inverse of isErrorEnabledInitially. With the default
     * false, the error area is switched off whenever the state renders as valid.
     */
    private val renderer = SpinnerTextViewRenderer(field, textInputLayout, !isErrorEnabledInitially)

    override fun init() {
        textInputLayout.addCallback(
            object : IOptionPickerCallback<I> {
                override fun selectOption(option: I, isSelectedManually: Boolean) {
                    // Selections not flagged as manual are neither synced to the backend nor
                    // counted as a pick.
                    if (isSelectedManually) {
                        userHasEverOpenedDialog = true
                        backend.syncOptionWithFrontend(option)
                    }
                }
            }
        )
    }

    override fun subscribe(scope: ScopeProvider) {
        backend.rxGlue.applyUiSchedulers().subscribeInScope(
            scope,
            { glue ->
                with(textInputLayout as View) {
                    if (glue.isVisible) {
                        if (!isVisible) visibility = View.VISIBLE
                    } else {
                        if (!isGone) visibility = View.GONE
                    }
                }
                // The flag is read at emission time, so glue emitted before the first manual pick
                // renders with false.
                renderer.render(
                    userHasEverOpenedDialog = userHasEverOpenedDialog,
                    validationData = glue.validationData
                )

                if (glue.value.source == FieldUpdateSource.BACKEND) {
                    textInputLayout.selectOption(
                        glue.value.option
                    )
                }
            }
        )
    }
}
