/*
 * Connects an Android CompoundButton to a backend in both directions: the user's check changes are
 * pushed into the backend, and the backend's glue stream drives the view's visibility on the UI
 * schedulers. Both subscriptions are tied to the given scope, so subscribe needs a live scope to
 * have any effect.
 */
package com.meldalor.process.core.ui.binding.compoundbutton.frontend

import android.view.View
import android.widget.CompoundButton
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.process.core.ui.binding.compoundbutton.backend.IBackendCompoundButton
import com.meldalor.process.core.ui.binding.core.frontend.IViewBinding
import com.meldalor.process.core.ui.widget.CustomCheckboxWidget
import com.meldalor.utils.applyUiSchedulers
import com.meldalor.utils.subscribeInScope
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import com.uber.autodispose.ScopeProvider

class CompoundButtonBinding(
    private val field: CompoundButton,
    private val backend: IBackendCompoundButton,
    private val containerForVisibilityChanges: View? = null
) : IViewBinding {

    /**
     * For the custom widget, its inner button is bound, but the whole widget is what gets shown or
     * hidden.
     */
    constructor(
        field: CustomCheckboxWidget,
        backend: IBackendCompoundButton
    ) : this(field.compoundButton, backend, field)

    override fun init() {
        // default init is using
    }

    override fun subscribe(scope: ScopeProvider) {
        RxCompoundButton.checkedChanges(field).subscribeInScope(scope, { isChecked ->
            backend.setIsChecked(isChecked)
        })

        backend.rxGlue
            .map { it.isVisible }
            .applyUiSchedulers()
            .subscribeInScope(scope, { isVisible ->
                val view = containerForVisibilityChanges ?: field
                if (isVisible) {
                    // Visibility is written only when the view is not already in the target state.
                    if (!view.isVisible()) {
                        view.visibility = View.VISIBLE
                    }
                } else {
                    // Hiding uses GONE, so the view also gives up its layout space.
                    if (!view.isGone()) {
                        view.visibility = View.GONE
                    }
                }
            })
    }
}
