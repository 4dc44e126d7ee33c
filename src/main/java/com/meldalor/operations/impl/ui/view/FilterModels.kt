/*
 * Builds the Epoxy models for the operation filters panel from a Shown filters state, adding one
 * widget per view object in list order. Each item is matched by its type: a balance gets a deposit
 * click and a filter gets a selection click, both wired back to the fragment through small click
 * objects, while a divider is added with no listener. The fragment reference is what lets those
 * clicks reach the screen that owns this controller.
 */
package com.meldalor.operations.impl.ui.view

import com.airbnb.epoxy.EpoxyController
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.impl.fon.ui.widget.BalanceVO
import com.meldalor.core.impl.fon.ui.widget.BalanceWidget_
import com.meldalor.core.impl.fon.ui.widget.FilterVO
import com.meldalor.core.impl.fon.ui.widget.FilterWidget_
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.operations.impl.ui.data.OperationFiltersState

class FilterModels(
    private val state: OperationFiltersState,
    private val fragment: OperationsFragment
): (EpoxyController) -> Unit {

    /**
     * The state is cast to Shown without a check, so this builder must only run while the state is
     * Shown, or a ClassCastException is thrown; items of any other type match no branch and add no
     * model.
     */
    override fun invoke(withModels: EpoxyController) {
        (state as OperationFiltersState.Shown).items
            .forEach { item: IViewObject ->
                when (item) {
                    is BalanceVO -> {
                        BalanceWidget_()
                            .id(item.id)
                            .viewObject(item)
                            .balanceClickListener(DepositClick(fragment))
                            .addTo(withModels)
                    }
                    is FilterVO -> {
                        FilterWidget_()
                            .id(item.id)
                            .viewObject(item)
                            .filterClickListener(FilterClick(fragment))
                            .addTo(withModels)
                    }
                    is DividerVO -> {
                        DividerWidget_()
                            .id(item.id)
                            .acceptState(item)
                            .addTo(withModels)
                    }
                }
            }
    }
}
