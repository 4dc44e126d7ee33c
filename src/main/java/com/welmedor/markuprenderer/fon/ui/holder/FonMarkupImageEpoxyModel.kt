/*
 * Epoxy list item that shows one markup image. The model holds the image entity, two base URLs and
 * a URL click callback as attributes, and on bind it passes them to its holder, which hands the
 * ImageView and these values to MarkupImageRenderer.
 */
package com.welmedor.markuprenderer.fon.ui.holder

import android.widget.ImageView

import androidx.annotation.LayoutRes

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.welmedor.markuprenderer.commons.ui.renderer.MarkupImageRenderer
import com.welmedor.markuprenderer.commons.ui.vo.MarkupEntityVO
import com.welmedor.markuprenderer.fon.R
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder

@EpoxyModelClass
abstract class FonMarkupImageEpoxyModel : EpoxyModelWithHolder<FonMarkupImageEpoxyModel.Holder>() {

    /**
     * All four attributes are lateinit, so each must be set through the generated builder before
     * Epoxy binds the model, or reading it throws.
     */
    @EpoxyAttribute
    lateinit var viewObject: MarkupEntityVO.Image

    @EpoxyAttribute
    lateinit var domainBaseUrl: String

    @EpoxyAttribute
    lateinit var originBaseUrl: String

    @EpoxyAttribute
    lateinit var onUrlClickListener: (String) -> Unit

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.vh_fon_markup_image

    override fun bind(holder: Holder) {
        holder.bind(viewObject, domainBaseUrl, originBaseUrl, onUrlClickListener)
    }

    class Holder : KotlinEpoxyHolder() {

        private val markupIv by bind<ImageView>(R.id.fon_markup_iv)

        fun bind(
            viewObject: MarkupEntityVO.Image,
            domainBaseUrl: String,
            originBaseUrl: String,
            onUrlClickListener: (String) -> Unit,
        ) {
            // A new renderer is built on every bind, so no renderer state carries over when the
            // view is recycled for another image.
            MarkupImageRenderer(markupIv, domainBaseUrl, originBaseUrl, onUrlClickListener)
                .renderImage(viewObject)
        }

    }

}
