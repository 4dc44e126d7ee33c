/*
 * Epoxy list item for a plain markup text block. The model holds the text entity, base URLs, a URL
 * click callback and the renderer config, and bind passes them to its holder, which renders the
 * entity's tokens into a MaterialTextView through MarkupTextRenderer.
 */
package com.welmedor.markuprenderer.fon.ui.holder

import androidx.annotation.LayoutRes

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.welmedor.markuprenderer.commons.ui.data.MarkupTextRendererConfig
import com.welmedor.markuprenderer.commons.ui.renderer.MarkupTextRenderer
import com.welmedor.markuprenderer.commons.ui.vo.MarkupEntityVO
import com.welmedor.markuprenderer.fon.R
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.google.android.material.textview.MaterialTextView

@EpoxyModelClass
abstract class FonMarkupTextEpoxyModel : EpoxyModelWithHolder<FonMarkupTextEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: MarkupEntityVO.Text

    @EpoxyAttribute
    lateinit var domainBaseUrl: String

    @EpoxyAttribute
    lateinit var originBaseUrl: String

    @EpoxyAttribute
    lateinit var onUrlClickListener: (String) -> Unit

    /**
     * Passed unchanged to MarkupTextRenderer; the spoiler header takes the same config type, so
     * one config value can serve both kinds of row.
     */
    @EpoxyAttribute
    lateinit var markupTextRendererConfig: MarkupTextRendererConfig

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.vh_fon_markup_text

    override fun bind(holder: Holder) {
        holder.bind(viewObject, domainBaseUrl, originBaseUrl, onUrlClickListener, markupTextRendererConfig)
    }

    class Holder : KotlinEpoxyHolder() {

        private val markupTv by bind<MaterialTextView>(R.id.fon_markup_tv)

        fun bind(
            viewObject: MarkupEntityVO.Text,
            domainBaseUrl: String,
            originBaseUrl: String,
            onUrlClickListener: (String) -> Unit,
            markupTextRendererConfig: MarkupTextRendererConfig,
        ) {
            // Only the entity's tokens are rendered, and a fresh renderer per bind means no state
            // from a previous item survives recycling.
            MarkupTextRenderer(markupTv, domainBaseUrl, originBaseUrl, onUrlClickListener, markupTextRendererConfig)
                .renderText(viewObject.entity.tokens)
        }

    }

}
