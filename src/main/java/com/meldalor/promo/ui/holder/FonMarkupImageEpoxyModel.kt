/*
 * Epoxy model that shows one markup image. Its four attributes are filled in through the generated
 * builder, and bind passes them to the Holder, which renders the image into its ImageView.
 */
package com.meldalor.promo.ui.holder

import android.widget.ImageView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.welmedor.markuprenderer.android.api.data.MarkupEntityVO
import com.welmedor.markuprenderer.android.impl.MarkupImageRenderer
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder

abstract class FonMarkupImageEpoxyModel : EpoxyModelWithHolder<FonMarkupImageEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var domainBaseUrl: String

    @EpoxyAttribute
    lateinit var originBaseUrl: String

    @EpoxyAttribute
    lateinit var viewObject: MarkupEntityVO.Image

    @EpoxyAttribute
    lateinit var onUrlClickListener: (String) -> Unit

    /**
     * All four attributes are lateinit, so binding before each one is set throws
     * UninitializedPropertyAccessException.
     */
    override fun bind(holder: Holder) {
        holder.bind(
            viewObject,
            domainBaseUrl,
            originBaseUrl,
            onUrlClickListener
        )
    }

    class Holder : KotlinEpoxyHolder() {

        private val markupIv: ImageView by bind(R.id.fon_markup_iv)

        fun bind(
            viewObject: MarkupEntityVO.Image,
            domainBaseUrl: String,
            originBaseUrl: String,
            onUrlClickListener: (String) -> Unit
        ) {
            // A new renderer is made on every bind and is not kept, so the holder carries no
            // renderer state from one bound item to the next.
            MarkupImageRenderer(
                iv = markupIv,
                domainBaseUrl = domainBaseUrl,
                originBaseUrl = originBaseUrl,
                onUrlClickListener = onUrlClickListener
            ).renderImage(viewObject)
        }

    }

}
