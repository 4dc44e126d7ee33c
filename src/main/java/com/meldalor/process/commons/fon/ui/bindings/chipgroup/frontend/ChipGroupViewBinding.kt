/*
 * Connects a ChipGroupWidget to its backend in both directions: chip selections from the widget go
 * to the backend, and the backend's chip lists and selections are pushed back onto the widget.
 * Every subscription is tied to the scope handed to subscribe.
 */
package com.meldalor.process.commons.fon.ui.bindings.chipgroup.frontend

import android.os.Parcelable
import com.meldalor.core.commons.ui.widget.chip.ChipGroupWidget
import com.meldalor.core.commons.utils.applyUiSchedulers
import com.meldalor.core.commons.utils.subscribeInScope
import com.meldalor.process.commons.fon.ui.bindings.chipgroup.backend.IBackendChipGroupView
import com.meldalor.process.commons.fon.ui.bindings.chipgroup.common.ChipGroupViewInfo
import com.meldalor.process.commons.ui.binding.base.frontend.IViewBinding
import com.uber.autodispose.ScopeProvider

class ChipGroupViewBinding<T : Parcelable>(
    private val widget: ChipGroupWidget<T>,
    private val backend: IBackendChipGroupView<T>
) : IViewBinding {

    override fun subscribe(scope: ScopeProvider) {
        widget.rxSelectedChips.subscribeInScope(scope, backend::syncSelectedItemsWithFrontend)
        // The stream goes through applyUiSchedulers before assignItems touches the widget.
        backend.rxChipGroupViewInfo
            .applyUiSchedulers()
            .subscribeInScope(scope, onNext = { info: ChipGroupViewInfo<T> -> widget.assignItems(info.chipItems, info.selectedItems) })
        // Subscribed with no handler, so the glue stream stays subscribed for as long as the scope
        // lasts.
        backend.rxGlue.subscribeInScope(scope)
    }

    override fun init() {
        // do nothing
    }
}
