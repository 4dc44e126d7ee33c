/*
 * Turns bank search suggestions into Epoxy list rows, with a bank name row or a bank office row
 * per item, and sends each row's clicks to the fragment's view model.
 */
package com.meldalor.payments.impl.fon.ui.view.child

import com.airbnb.epoxy.EpoxyController
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.payments.impl.fon.ui.holder.BankNameEpoxyModel_
import com.meldalor.payments.impl.fon.ui.holder.BankNameVO
import com.meldalor.payments.impl.fon.ui.holder.BankOfficeEpoxyModel_
import com.meldalor.payments.impl.fon.ui.holder.BankOfficeVO

/**
 * Used as the controller's build function, so it renders exactly the list captured at
 * construction, in that order.
 */
internal class BankSearchFragmentUpdateSuggestions1(private val items: List<IViewObject>, private val fragment: BankSearchFragment) : (EpoxyController) -> Unit {
    override fun invoke(controller: EpoxyController) {
        // Items of any other type are skipped, and an empty list adds no rows.
        items.forEach { item ->
            when (item) {
                is BankNameVO -> {
                    // Epoxy matches rows across rebuilds by the model id, so item ids should be
                    // unique.
                    BankNameEpoxyModel_()
                            .id(item.id)
                            .viewObject(item)
                            .onClickListener(fragment.viewModel::selectBank)
                            .addTo(controller)
                }
                is BankOfficeVO -> {
                    // Office rows route clicks to selectOffice instead of selectBank.
                    BankOfficeEpoxyModel_()
                            .id(item.id)
                            .viewObject(item)
                            .onClickListener(fragment.viewModel::selectOffice)
                            .addTo(controller)
                }
            }
        }
    }
}
