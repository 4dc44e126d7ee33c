/*
 * Builds the promo list screen and returns a picked promo to whoever opened the screen in pick
 * mode. The screen payload is read from saved state once, at construction. Loyalty DTOs are
 * combined with the footer state, filtered and mapped into view objects, and pushed into `items`.
 * Promos are loaded once from `init`. Selecting a promo looks it up in the cached `promoItems`,
 * stores a pick result in runtime data and then fires `onResultPicked`.
 */
package com.meldalor.loyalty.impl.fon.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.footer.api.FooterState
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.RuntimeData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.LoadingVO
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.impl.fon.ext.toVoWithTopDivider
import com.meldalor.loyalty.api.ui.data.PromosPayload
import com.meldalor.loyalty.commons.domain.controller.ILoyaltyController
import com.meldalor.loyalty.commons.domain.data.LoyaltyDTO
import com.meldalor.loyalty.commons.domain.data.PromoItem
import com.meldalor.loyalty.commons.ui.vo.PromoVO
import com.meldalor.loyalty.impl.fon.R
import io.reactivex.Observable
import javax.inject.Inject

class PromosViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val loyaltyController: ILoyaltyController,
    private val runtimeData: RuntimeData,
    private val footerVMDelegate: IFooterVMDelegate
) : BaseViewModel(scopesProvider, schedulersProvider), IPromosViewModel, IFooterVMDelegate by footerVMDelegate {

    /**
     * The payload is required: when the "payload" key is absent, construction fails with an
     * exception instead of leaving the field unset.
     */
    private val payload: PromosPayload =
        savedStateHandle.get<PromosPayload>("payload")
            ?: throw UninitializedPropertyAccessException("${PromosPayload::class.java.canonicalName} missing")

    /**
     * Starts with `LoadingVO`, so the screen shows a loading state until the combined stream first
     * emits.
     */
    override val items: MutableLiveData<List<IViewObject>> = MutableLiveData(listOf(LoadingVO))
    override val onResultPicked = SingleLiveEvent<Unit>()

    /**
     * Holds the promos from the latest emission; `selectPromo` can only match ids present in this
     * list.
     */
    private var promoItems = listOf<PromoItem>()

    init {
        setScreen(payload.screenName)
        // `combineLatest` emits only after both the loyalty stream and the footer stream have
        // emitted once, and then again whenever either one changes.
        val sourceStream = Observable.combineLatest(
            loyaltyController.loyaltyDTOsStream, rxFooterState
        ) { loyalties, footerState ->
            promoItems = loyalties.mapNotNull(::mapLoyaltyDTO)
                .distinctBy { it.promoId }
            val promoVOs = promoItems.mapPromoItems()
            // The footer is appended only when there are promos, so the empty state is shown on
            // its own.
            if (promoItems.isNotEmpty()) {
                when (footerState) {
                    is FooterState.Enabled -> promoVOs + footerState.toVoWithTopDivider()
                    is FooterState.Disabled -> promoVOs
                }
            } else {
                promoVOs
            }
        }
        subscribeTo(sourceStream, items)
        requestPromos()
    }

    private fun mapLoyaltyDTO(dto: LoyaltyDTO): PromoItem? = dto.action?.caption?.let { PromoItem(dto.promoId, it) }

    /**
     * Each promo is wrapped in 16dp outer spacers with an 8dp divider after it. With two promos,
     * `index` runs 0→3 and gives divider_0, promo, divider_1, promo, divider_2, divider_3. With no
     * promos the result is divider_0, the empty-state problem view, divider_1. The keys are unique
     * because each spacer uses the next index.
     */
    private fun List<PromoItem>.mapPromoItems(): List<IViewObject> = ArrayList<IViewObject>().apply {
        var index = 0
        add(DividerVO.Horizontal("divider_${index++}", height = ISizeVO.Dip(16)))
        if (this@mapPromoItems.isEmpty()) {
            add(
                ProblemStateVO(
                    title = IStringVO.Resource(resId = R.string.promos_empty)
                )
            )
        } else {
            this@mapPromoItems.forEach { promoItem ->
                add(PromoVO(promoItem.promoId, promoItem.caption))
                add(DividerVO.Horizontal("divider_${index++}", height = ISizeVO.Dip(8)))
            }
        }
        // Uses `index` without incrementing, since this is the last divider.
        add(DividerVO.Horizontal("divider_${index}", height = ISizeVO.Dip(16)))
    }

    override fun requestPromos() {
        loyaltyController.requestOnce()
    }

    override fun selectPromo(promoId: String) {
        // Without a picker the screen is not in pick mode, so the selection is ignored, as is an
        // id that is not in the cached list.
        val picker = payload.picker ?: return
        val promoItem = promoItems.firstOrNull { it.promoId == promoId } ?: return
        // The result is written under the picker's property name before the event fires, so a
        // listener reacting to `onResultPicked` can already read it.
        runtimeData[picker.resultPropName] = PromosPayload.PickResult(
            requestId = picker.callbackId, promoId = promoItem.promoId, caption = promoItem.caption
        )
        onResultPicked.call()
    }
}
