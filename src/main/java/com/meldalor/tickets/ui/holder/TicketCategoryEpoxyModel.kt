/*
 * Shows one ticket category row. The model's bind passes both attributes to Holder.bind. That call
 * sets the title from the localized name and makes the whole row report its view object on click.
 * Holder.bindView prepares the view once per holder: it puts a themed ripple over a solid themed
 * background on the content container. Both lateinit attributes must be set before bind, or
 * reading them throws.
 */
package com.meldalor.tickets.ui.holder

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.google.android.material.textview.MaterialTextView

@EpoxyModelClass
abstract class TicketCategoryEpoxyModel : EpoxyModelWithHolder<TicketCategoryEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: TicketCategoryVO

    @EpoxyAttribute
    lateinit var onTicketCategoryClicked: (categoryVO: TicketCategoryVO) -> Unit

    override fun bind(holder: Holder) {
        holder.bind(
            viewObject = viewObject,
            onTicketCategoryClicked = onTicketCategoryClicked
        )
    }

    class Holder : KotlinEpoxyHolder() {
        private val contentContainer: View by bind(R.id.content_container)
        private val titleTv: MaterialTextView by bind(R.id.title_tv)

        fun bind(
            viewObject: TicketCategoryVO,
            onTicketCategoryClicked: (categoryVO: TicketCategoryVO) -> Unit
        ) {
            // Binding the view.
            titleTv.text = viewObject.name.get(titleTv.context)

            // Registering listeners.
            itemView.setOnClickListener {
                // The lambda captures the viewObject from this call. Rebinding the holder to
                // another item replaces the listener, so a click never reports a stale category.
                onTicketCategoryClicked.invoke(viewObject)
            }
        }

        override fun bindView(itemView: View) {
            super.bindView(itemView)

            // A single-color ColorStateList gives the ripple the same color in every state.
            val ripple =
                ColorStateList.valueOf(ColorVO.Attribute(R.attr.color_ripple).get(itemView.context))
            val background =
                ColorDrawable(ColorVO.Attribute(R.attr.color_100).get(itemView.context))
            // Passing a null mask lets the ColorDrawable content layer bound the ripple, so the
            // ripple fills the container's area.
            contentContainer.background = RippleDrawable(ripple, background, null)
        }
    }
}
