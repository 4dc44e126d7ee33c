/*
 * Shows payment facilities as a horizontal Epoxy list and forwards vertical scroll deltas to the
 * item widgets it has bound. setViewObject rebuilds the models from a list of view objects and
 * wires click listeners into each model. Through the onWidgetBind hook it registers every bound
 * widget in scrollWidgets, and onScrolled then fans each delta out to that set.
 */
package com.meldalor.payments.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.core.common.ext.dip
import com.meldalor.core.commons.ui.layoutmanager.SmoothLinearLayoutManager
import com.meldalor.core.commons.ui.listener.IOrdinateDeltaScrollListener
import com.meldalor.core.commons.ui.widget.itemdecorator.SimpleSpacingItemDecoration
import com.meldalor.payments.commons.ui.vo.PaymentFacilityVO
import com.meldalor.payments.impl.fon.R
import com.meldalor.payments.impl.fon.ui.callback.IPaymentFacilityOnFavoriteClickListener
import com.meldalor.payments.impl.fon.ui.callback.IPaymentFacilityOnItemClickListener
import com.meldalor.payments.impl.fon.ui.holder.PaymentFacilityWidgetModel_

class PaymentFacilitiesWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IOrdinateDeltaScrollListener {

    private val facilitiesRecyclerView: EpoxyRecyclerView
    /**
     * A HashSet, so a widget bound more than once is stored once and receives each scroll delta a
     * single time.
     */
    private val scrollWidgets: MutableSet<IOrdinateDeltaScrollListener> = HashSet()

    init {
        LayoutInflater.from(context).inflate(R.layout.v_payment_facilities, this, true)
        facilitiesRecyclerView = findViewById<EpoxyRecyclerView>(R.id.payment_facilities_rv).apply {
            // Horizontal and not reversed; predictive item animations are switched off for this
            // manager.
            layoutManager = object : SmoothLinearLayoutManager(this@apply.context, RecyclerView.HORIZONTAL, false,
                60F
            ) {
                override fun supportsPredictiveItemAnimations(): Boolean = false
            }

            val itemSpacingPx = dip(8)
            // Gives every item but the first 8dp of spacing before it.
            addItemDecoration(
                SimpleSpacingItemDecoration(RecyclerView.HORIZONTAL, itemSpacingPx)
            )
        }
    }

    fun setViewObject(
        paymentFacilities: List<PaymentFacilityVO>,
        onFacilityItemClick: IPaymentFacilityOnItemClickListener,
        onFacilityFavoriteClick: IPaymentFacilityOnFavoriteClickListener
    ) {
        facilitiesRecyclerView.withModels {
            // The selected position is found on every model build.
            // FacilitiesOnModelBuildFinishedListener gets the recycler, this controller and that
            // index, but it is added only when an item is selected. Example: if the third item is
            // selected the index is 2; if none is selected the index is -1 and no listener is
            // added.
            val indexOfSelectedItem = paymentFacilities.indexOfFirst { paymentFacility ->
                paymentFacility.isSelected
            }

            if (indexOfSelectedItem >= 0) {
                addModelBuildListener(FacilitiesOnModelBuildFinishedListener(
                    facilitiesRecyclerView, this, indexOfSelectedItem
                ))
            }

            paymentFacilities.forEach { paymentFacilityVO ->
                PaymentFacilityWidgetModel_()
                    .id(paymentFacilityVO.id)
                    .viewObject(paymentFacilityVO)
                    .onItemClickListener(onFacilityItemClick)
                    .onFavoriteClickListener(onFacilityFavoriteClick)
                    .onWidgetBind {
                        bindWidget(it)
                    }
                    .addTo(this)
            }
        }
    }

    override fun onScrolled(dy: Int) {
        if (scrollWidgets.isEmpty()) return

        scrollWidgets.forEach {
            it.onScrolled(dy)
        }
    }

    private fun bindWidget(widget: IOrdinateDeltaScrollListener) {
        scrollWidgets.add(widget)
    }
}
