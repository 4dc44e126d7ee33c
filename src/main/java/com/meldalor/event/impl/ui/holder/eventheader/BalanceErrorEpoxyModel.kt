/*
 * Epoxy model for the balance error item. It binds a BalanceErrorVO to an
 * EventTranslationProblemWidget that shows a message and a deposit action wired to
 * onOpenDepositClickListener. In portrait the container takes the translation's aspect ratio, and
 * both texts switch on useBettingTermsV2.
 */
package com.meldalor.event.impl.ui.holder.eventheader

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.commons.ui.vo.eventheader.BalanceErrorVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.widget.eventheader.EventTranslationProblemWidget
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

@EpoxyModelClass(layout = R.layout.vh_balance_error)
abstract class BalanceErrorEpoxyModel : EpoxyModelWithHolder<BalanceErrorEpoxyModel.Holder>() {

    class Holder : KotlinEpoxyHolder() {
        val container: AspectRatioFrameLayout by bind(R.id.container)
        val widget: EventTranslationProblemWidget by bind(R.id.widget)

    }

    @EpoxyAttribute
    lateinit var viewObject: BalanceErrorVO

    /**
     * Excluded from hashing, so a new lambda instance alone does not make Epoxy treat the model as
     * changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var onOpenDepositClickListener: (() -> Unit)

    override fun getDefaultLayout() = R.layout.vh_balance_error

    override fun bind(holder: Holder) {
        // Outside portrait the container's aspect ratio is left as the layout or an earlier bind
        // set it.
        if (viewObject.isPortrait) {
            holder.container.setAspectRatio(viewObject.translationItem.aspectRatioType.aspectRatio)
        }
        holder.widget.onClickListener = onOpenDepositClickListener
        // Both strings switch to their _2 resource variants when useBettingTermsV2 is true.
        holder.widget.acceptState(
            if (viewObject.useBettingTermsV2) IStringVO.Resource(R.string.warning_broadcasting_balance_error_2) else IStringVO.Resource(
                R.string.warning_broadcasting_balance_error),
            if (viewObject.useBettingTermsV2) IStringVO.Resource(R.string.make_deposit_2) else IStringVO.Resource(R.string.make_deposit)
        )
    }
}
