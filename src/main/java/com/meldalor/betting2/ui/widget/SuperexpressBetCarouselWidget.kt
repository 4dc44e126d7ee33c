/*
 * Shows a horizontal list of carousel items built with Epoxy. acceptState turns each item view
 * object into a deposit, auto-select or back model. Clicks come back through private handlers to
 * listeners set from outside. Those listeners live in fields that are read at click time, so they
 * can be set before or after acceptState. resetState drops the current models.
 */
package com.meldalor.betting2.ui.widget

import android.content.Context
import android.util.AttributeSet

import com.meldalor.android.extension.ui.dip
import com.meldalor.betting2.domain.data.SuperexpressCarouselItemPayload
import com.meldalor.betting2.ui.vo.SuperexpressCarouselItemVO
import com.meldalor.betting2.ui.widget.internal.carousel.SuperexpressCarouselItemAutoSelectWidget_
import com.meldalor.betting2.ui.widget.internal.carousel.SuperexpressCarouselItemBackWidget_
import com.meldalor.betting2.ui.widget.internal.carousel.SuperexpressCarouselItemMakeDepositWidget_
import com.meldalor.core.extension.ensureExhaustive
import com.meldalor.core.commons.ui.widget.itemdecorator.SimpleSpacingItemDecoration
import com.meldalor.core.widget.epoxy.CustomEpoxyRecyclerView

class SuperexpressBetCarouselWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomEpoxyRecyclerView(context, attrs, defStyleAttr) {

    /**
     * Both listeners default to no-ops, so a click that comes before registration is ignored.
     */
    private var makeDepositListener: () -> Unit = {}
    private var itemListener: (SuperexpressCarouselItemPayload) -> Unit = {}

    init {
        // The decoration is added once in init; adding it in acceptState would stack another
        // decoration on every rebuild.
        addItemDecoration(SimpleSpacingItemDecoration(0, dip(4)))
    }

    fun resetState() {
        clear()
    }

    /**
     * withModels replaces the model-building callback and rebuilds, so each call shows exactly
     * state.items in their given order.
     */
    fun acceptState(state: SuperexpressBetCarouselStateVO) = withModels {
        // Each item becomes one model whose id comes from the item, which lets Epoxy match items
        // between rebuilds. Calling ensureExhaustive on the when makes it an expression, and
        // Kotlin requires a when expression to cover every case.
        state.items.forEach { item ->
            when (item) {
                is SuperexpressCarouselItemVO.MakeDeposit -> SuperexpressCarouselItemMakeDepositWidget_()
                    .id(item.id)
                    .acceptState(item)
                    .onItemClickListener(::onMakeDepositClicked)
                    .addTo(this)
                is SuperexpressCarouselItemVO.AutoSelect -> SuperexpressCarouselItemAutoSelectWidget_()
                    .id(item.id)
                    .acceptState(item)
                    .onItemClickListener(::onItemClicked)
                    .addTo(this)
                is SuperexpressCarouselItemVO.Back -> SuperexpressCarouselItemBackWidget_()
                    .id(item.id)
                    .acceptState(item)
                    .onItemClickListener(::onItemClicked)
                    .addTo(this)
            }.ensureExhaustive()
        }
    }

    fun setOnItemClickListener(listener: (SuperexpressCarouselItemPayload) -> Unit) {
        this.itemListener = listener
    }

    fun setOnMakeDepositClickListener(listener: () -> Unit) {
        this.makeDepositListener = listener
    }

    /**
     * Passed to models as a method reference, so it reads itemListener at click time and picks up
     * a listener set after the models were built.
     */
    private fun onItemClicked(payload: SuperexpressCarouselItemPayload) {
        itemListener(payload)
    }

    private fun onMakeDepositClicked() {
        makeDepositListener()
    }

}
