/*
 * Epoxy list item that shows one error text: the generated model receives viewObject, bind hands
 * it to the holder, and the holder sets the TextView text from one of two string resources chosen
 * by the viewObject's useBettingTermsV2 flag.
 */
package com.meldalor.operations.impl.ui.holder

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder
import com.meldalor.operations.commons.ui.vo.DetailsErrorVO
import com.meldalor.operations.impl.R

abstract class DetailsErrorEpoxyModel : EpoxyModelWithHolder<DetailsErrorEpoxyModel.Holder>() {
    @EpoxyAttribute
    lateinit var viewObject: DetailsErrorVO

    override fun getDefaultLayout(): Int = R.layout.vh_operation_details_error

    override fun bind(holder: Holder) {
        holder.bind(viewObject)
    }

    class Holder : KotlinEpoxyHolder() {
        val widget by bind<TextView>(R.id.error)
        fun bind(viewObject: DetailsErrorVO) {
            with (widget) {
                // True picks the missing_2 string and false the older one; the text is set again
                // on every bind, so a recycled view never keeps the previous item's choice.
                text = if (viewObject.useBettingTermsV2) context.resources.getString(R.string.profile_operation_details_missing_2) else context.resources.getString(R.string.profile_operation_details_missing)
            }
        }
    }
}
