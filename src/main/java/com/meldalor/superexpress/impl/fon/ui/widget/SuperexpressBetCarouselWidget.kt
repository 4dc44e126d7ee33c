/*
 * Renders a horizontal list of superexpress carousel items as Epoxy models and routes their clicks
 * to listeners set from outside. acceptState turns each view object in the state into the matching
 * generated widget model. Icon and text items report a payload, and the make-deposit item reports
 * a bare click. Each click goes through a private forwarder that reads the listener field only
 * when the click happens, so listeners may be set before or after acceptState.
 */
package com.meldalor.superexpress.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.meldalor.core.commons.ui.widget.epoxy.CustomEpoxyRecyclerView
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressCarouselItemPayload
import com.meldalor.superexpress.impl.fon.ui.widget.carouselitems.SuperexpressCarouselItemIconVO
import com.meldalor.superexpress.impl.fon.ui.widget.carouselitems.SuperexpressCarouselItemIconWidget_
import com.meldalor.superexpress.impl.fon.ui.widget.carouselitems.SuperexpressCarouselItemMakeDepositVO
import com.meldalor.superexpress.impl.fon.ui.widget.carouselitems.SuperexpressCarouselItemMakeDepositWidget_
import com.meldalor.superexpress.impl.fon.ui.widget.carouselitems.SuperexpressCarouselItemTextVO
import com.meldalor.superexpress.impl.fon.ui.widget.carouselitems.SuperexpressCarouselItemTextWidget_

class SuperexpressBetCarouselWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomEpoxyRecyclerView(context, attrs, defStyleAttr) {

    /**
     * Starts as a no-op, so clicks that arrive before a listener is set are ignored.
     */
    private var itemListener: (SuperexpressCarouselItemPayload) -> Unit = {}
    private var makeDepositListener: () -> Unit = {}

    fun resetState() {
        clear()
    }

    /**
     * Each call rebuilds the whole model list from state.items in their given order, and each view
     * object's id becomes its model id.
     */
    fun acceptState(state: SuperexpressBetCarouselState) {
        withModels {
            state.items.forEach {
                // The when has no else branch, so an item of any other type adds no model and is
                // dropped without an error.
                when (it) {
                    is SuperexpressCarouselItemMakeDepositVO -> {
                        SuperexpressCarouselItemMakeDepositWidget_()
                            .id(it.id)
                            .acceptState(it)
                            .onItemClickListener(::onMakeDepositClicked)
                            .addTo(this)
                    }
                    is SuperexpressCarouselItemIconVO -> {
                        SuperexpressCarouselItemIconWidget_()
                            .id(it.id)
                            .viewObject(it)
                            .onItemClickListener(::onItemClicked)
                            .addTo(this)
                    }
                    is SuperexpressCarouselItemTextVO -> {
                        SuperexpressCarouselItemTextWidget_()
                            .id(it.id)
                            .viewObject(it)
                            .onItemClickListener(::onItemClicked)
                            .addTo(this)
                    }
                    is DividerVO -> {
                        // Divider models get no click listener, so dividers never reach either
                        // callback.
                        DividerWidget_()
                            .id(it.id)
                            .acceptState(it)
                            .addTo(this)
                    }
                }

            }
        }
    }

    /**
     * Replaces the previous listener; built models keep working because they call onItemClicked,
     * which reads this field on every click.
     */
    fun setOnItemClickListener(listener: (SuperexpressCarouselItemPayload) -> Unit) {
        itemListener = listener
    }

    fun setOnMakeDepositClickListener(listener: () -> Unit) {
        makeDepositListener = listener
    }

    private fun onItemClicked(value: SuperexpressCarouselItemPayload) {
        itemListener(value)
    }

    private fun onMakeDepositClicked() {
        makeDepositListener()
    }
}
