/*
 * Links a spinner widget and its backend in both directions for the lifetime of the given scope.
 * Values the user picks go to the backend. Messages from the backend set the widget's visibility
 * and, for updates that came from the backend, its selected item. init is empty, so subscribe is
 * the only call that does any work.
 */
package com.meldalor.process.core.ui.binding.spinner.frontend

import android.view.View
import com.meldalor.process.core.ui.binding.core.frontend.IViewBinding
import com.meldalor.process.core.ui.binding.spinner.backend.IBackendSpinner
import com.meldalor.process.core.ui.binding.text.common.FieldUpdateSource
import com.meldalor.process.core.ui.widget.SpinnerTextWidget
import com.meldalor.utils.applyUiSchedulers
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.utils.subscribeInScope
import com.uber.autodispose.ScopeProvider

/**
 * Обёртка для спинера, обеспечивающая подписку бэкенда на событие выбора на фронтенде,
 * и фронтенда на сообщения, генерирумые бэкендом
 */
@Suppress("DEPRECATION")
@Deprecated("Deprecated in favor of SpinnerBinding2")
class SpinnerBinding<I : Any>(
    private val field: SpinnerTextWidget<I>,
    private val backend: IBackendSpinner<I>
) : IViewBinding {

    override fun init() { }

    override fun subscribe(scope: ScopeProvider) {
        // Each value emitted by the widget is unwrapped and passed to the backend as the chosen
        // option.
        field.rxValue.subscribeInScope(scope, { backend.syncOptionWithFrontend(it.toNullable() as I) })
        backend.rxGlue
            .applyUiSchedulers()
            .subscribeInScope(scope, { value ->
                val view = field as View
                // Visibility is written only when it differs from the current state, so repeated
                // messages leave the view untouched.
                if (value.isVisible) {
                    if (!view.isVisible) {
                        view.visibility = View.VISIBLE
                    }
                } else if (!view.isGone) {
                    view.visibility = View.GONE
                }
                // Updates whose source is not BACKEND never move the selection.
                if (value.value.source == FieldUpdateSource.BACKEND) {
                    val index = field.items.indexOf(value.value.option)
                    // indexOf uses equals and takes the first match; an option not in items gives
                    // -1, and the current selection stays.
                    if (index >= 0) {
                        field.selectPosition(index)
                    }
                }
            })
    }
}
