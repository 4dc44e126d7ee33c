/*
 * Shows one markup text entity in an Epoxy list. The model's `bind` passes its text object, base
 * URLs, URL-tap callback and renderer config to the holder, which draws them into a single text
 * view. All lateinit fields must be set before `bind`, or Kotlin throws
 * `UninitializedPropertyAccessException`.
 */
package com.meldalor.promo.ui.holder

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.welmedor.markuprenderer.android.api.data.MarkupEntityVO
import com.welmedor.markuprenderer.android.api.data.MarkupTextRendererConfig
import com.welmedor.markuprenderer.android.impl.MarkupTextRenderer
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.google.android.material.textview.MaterialTextView

abstract class FonMarkupTextEpoxyModel : EpoxyModelWithHolder<FonMarkupTextEpoxyModel.Holder>() {

    lateinit var viewObject: MarkupEntityVO.Text

    lateinit var domainBaseUrl: String

    lateinit var originBaseUrl: String

    lateinit var markupTextRendererConfig: MarkupTextRendererConfig

    lateinit var onUrlClickListener: (url: String) -> Unit

    override fun bind(holder: Holder) {
        holder.bind(viewObject, domainBaseUrl, originBaseUrl, onUrlClickListener, markupTextRendererConfig)
    }

    class Holder : KotlinEpoxyHolder() {

        private val markupTv: MaterialTextView by bind(R.id.fon_markup_tv)

        fun bind(
            viewObject: MarkupEntityVO.Text,
            domainBaseUrl: String,
            originBaseUrl: String,
            onUrlClickListener: (String) -> Unit,
            markupTextRendererConfig: MarkupTextRendererConfig,
        ) {
            // Each bind builds a fresh renderer for this holder's text view and renders the
            // entity's token list, with URL taps routed to `onUrlClickListener`.
            MarkupTextRenderer(
                markupTv,
                domainBaseUrl,
                originBaseUrl,
                onUrlClickListener,
                markupTextRendererConfig
            ).renderText(viewObject.entity.tokens)
        }
    }

}
