/*
 * Two-way binding between a compound button and its backend. User check changes flow to the
 * backend, and each backend glue sets the checked state and the visibility. `init` does nothing:
 * all wiring happens in `subscribe` and lives as long as the given scope.
 */
package com.meldalor.process.commons.fon.ui.bindings.compoundbutton.frontend

import android.view.View
import android.widget.CompoundButton

import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.core.commons.utils.applyUiSchedulers
import com.meldalor.core.commons.utils.subscribeInScope
import com.meldalor.process.commons.fon.ui.widget.CustomCheckboxWidget
import com.meldalor.process.commons.ui.binding.base.frontend.IViewBinding
import com.meldalor.process.commons.ui.binding.compoundbutton.backend.IBackendCompoundButton
import com.meldalor.process.commons.ui.binding.text.common.FieldUpdateSource
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import com.uber.autodispose.ScopeProvider

class CompoundButtonBinding(
    private val field: CompoundButton,
    private val backend: IBackendCompoundButton,
    private val containerForVisibilityChanges: View? = null,
) : IViewBinding {

    /**
     * For a `CustomCheckboxWidget`, the inner button carries the checked state and the widget
     * itself is the visibility target, so the whole widget shows or hides.
     */
    constructor(
        field: CustomCheckboxWidget,
        backend: IBackendCompoundButton,
    ) : this(
        field = field.compoundButton,
        backend = backend,
        containerForVisibilityChanges = field,
    )

    override fun init() {
    }

    override fun subscribe(scope: ScopeProvider) {
        // `RxCompoundButton.checkedChanges` emits the current state on subscription and then on
        // every change, including changes made by setting `isChecked` below.
        RxCompoundButton.checkedChanges(field)
            .subscribeInScope(scope, {
                backend.setIsCheckedFromFrontend(it)
            })

        // The checked state is written only for BACKEND-sourced updates that differ from the
        // button, which avoids echoing the same value back.
        backend.rxGlue.applyUiSchedulers().subscribeInScope(scope, {
            // Выставляем состояние чекбокса
            if (it.buttonUpdate.source == FieldUpdateSource.BACKEND &&
                field.isChecked != it.buttonUpdate.isChecked
            ) {
                field.isChecked = it.buttonUpdate.isChecked
            }

            // Without a container, visibility is applied to the button itself.
            val targetViewForVisibilityUpdate = containerForVisibilityChanges ?: field
            // The visibility is written only when it actually differs from the current value.
            if (it.isVisible) {
                if (!targetViewForVisibilityUpdate.isVisible) {
                    targetViewForVisibilityUpdate.visibility = View.VISIBLE
                }
            }
            else {
                if (!targetViewForVisibilityUpdate.isGone) {
                    targetViewForVisibilityUpdate.visibility = View.GONE
                }
            }
        })
    }

}
