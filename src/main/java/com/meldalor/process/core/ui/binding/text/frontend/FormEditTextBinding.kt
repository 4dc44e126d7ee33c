/*
 * Binds a FormEditText to a text backend by running the plain text binding on its inner input view
 * and adding a second subscription that draws validation errors on the form field itself. Text
 * written from the backend is set on the outer field.
 */
package com.meldalor.process.core.ui.binding.text.frontend

import com.meldalor.core.ui.view.custom.view.input.FormEditText
import com.meldalor.process.core.ui.binding.text.backend.IBackendTextView
import com.meldalor.process.core.ui.binding.text.frontend.renderer.FormEditTextRenderer
import com.meldalor.utils.applyUiSchedulers
import com.meldalor.utils.subscribeInScope
import com.uber.autodispose.ScopeProvider

internal class FormEditTextBinding(
    private val field: FormEditText,
    private val backend: IBackendTextView,
    valueConverter: (CharSequence) -> CharSequence = { it }
) : TextViewBinding(field.inputEt, backend, valueConverter) {
    private val renderer = FormEditTextRenderer(field)

    @Override
    override fun subscribe(scope: ScopeProvider) {
        super.subscribe(scope)
        // This runs alongside the base subscription, so each backend emission is rendered both by
        // the base renderer and by this one.
        backend.rxGlue.applyUiSchedulers().subscribeInScope(scope, { glue ->
            renderer.render(glue.fieldInfo, glue.validationData)
        })
    }

    @Override
    override fun setText(text: CharSequence) {
        field.setText(text)
    }
}
