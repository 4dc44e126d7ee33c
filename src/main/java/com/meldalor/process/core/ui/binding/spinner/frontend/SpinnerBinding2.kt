/*
 * Connects an option-picker input layout to a spinner backend in both directions. init registers a
 * picker callback that forwards only manual selections to the backend and records that the user
 * has picked once. subscribe then listens to the backend's glue stream on UI schedulers, showing
 * or hiding the layout, rendering validation state and pushing backend-sourced options into the
 * picker. The user-pick flag only changes after init has run, and it feeds every later render.
 */
package com.meldalor.process.core.ui.binding.spinner.frontend

import android.view.View
import android.widget.TextView
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.widget.IOptionPickerCallback
import com.meldalor.core.widget.inputlayout.OptionPickerTextInputLayout
import com.meldalor.process.core.ui.binding.core.frontend.IViewBinding
import com.meldalor.process.core.ui.binding.spinner.backend.IBackendSpinner
import com.meldalor.process.core.ui.binding.spinner.frontend.renderer.SpinnerTextViewRenderer
import com.meldalor.process.core.ui.binding.text.common.FieldUpdateSource
import com.meldalor.utils.applyUiSchedulers
import com.meldalor.utils.subscribeInScope
import com.uber.autodispose.ScopeProvider

class SpinnerBinding2<I>(
    field: TextView,
    private val textInputLayout: OptionPickerTextInputLayout<I>,
    private val backend: IBackendSpinner<I>,
    isErrorEnabledInitially: Boolean = false
) : IViewBinding {

    // one-way user interaction flag
    private var userHasEverOpenedDialog: Boolean = false
    /**
     * The renderer gets the inverse of isErrorEnabledInitially, so the default of false passes
     * true.
     */
    private val renderer = SpinnerTextViewRenderer(
            field,
            textInputLayout,
            !isErrorEnabledInitially,
    )

    override fun init() {
        textInputLayout.addCallback(object : IOptionPickerCallback<I> {
            override fun selectOption(option: I, isSelectedManually: Boolean) {
                // Programmatic selections stop here, so neither the backend nor the one-way flag
                // sees them.
                if (!isSelectedManually) return
                userHasEverOpenedDialog = true
                backend.syncOptionWithFrontend(option)
            }
        })
    }

    override fun subscribe(scope: ScopeProvider) {
        backend.rxGlue
            .applyUiSchedulers()
            .subscribeInScope(scope, { glue ->
                when {
                    glue.isVisible -> textInputLayout.apply {
                        if (!isVisible) visibility = View.VISIBLE
                    }

                    !textInputLayout.isGone -> textInputLayout.also { it.visibility = View.GONE }
                }

                renderer.render(
                        userHasEverOpenedDialog = userHasEverOpenedDialog,
                        validationData = glue.validationData,
                )

                // Options are pushed into the picker only when the backend is the update's source.
                if (glue.value.source == FieldUpdateSource.BACKEND) {
                    textInputLayout.selectOption(glue.value.option)
                }
            })
    }

}
