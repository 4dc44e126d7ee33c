/*
 * Builds dialog content that shows a markdown message with clickable links. The creator gets the
 * rest of its dialog setup from the passed content config and supplies only the content view. That
 * view inflates a layout, picks one of two message strings by a feature flag, and renders the
 * message as markdown, passing link clicks to onUrlClickListener.
 */
package com.meldalor.ident.impl.ru.identprocess.remote.ui.dialog

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.solrerix.ui.core.common.vo.IColorVO
import com.welmedor.markuprenderer.commons.ui.data.MarkupTextRendererConfig
import com.welmedor.markuprenderer.commons.ui.ext.setMarkdownText
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.ConfigurableContentCreator
import com.meldalor.dialog.android.DialogContentHolder
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.ident.impl.ru.R

class QiwiWaitingCreator(
    contentConfig: DialogContentConfig,
    private val appFeatures: IAppFeatures,
    private val onUrlClickListener: (url: String) -> Unit,
) : ConfigurableContentCreator<QiwiWaitingCreator.ContentView>(contentConfig) {

    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean): ContentView =
        ContentView(context, appFeatures, onUrlClickListener)

    class ContentView(
        context: Context,
        appFeatures: IAppFeatures,
        onUrlClickListener: (url: String) -> Unit,
    ) : DialogContentHolder.BaseContentView() {

        override val view: View = LayoutInflater.from(context)
            .inflate(R.layout.v_qiwi_ident_waiting, null)

        // Links in the rendered text respond to taps only with this movement method; without it
        // the spans are drawn but cannot be clicked.
        private val contentTv = view.findViewById<AppCompatTextView>(R.id.qiwi_content_tv).apply {
            movementMethod = LinkMovementMethod.getInstance()
            // The flag chooses between two versions of the message text. It is read once, when the
            // view is created.
            val text = if (appFeatures.useBettingTermsV2) {
                context.getString(R.string.remote_ident_complete_content_with_qiwi_md_2)
            } else {
                context.getString(R.string.remote_ident_complete_content_with_qiwi_md)
            }
            // The link color is resolved from the theme's key accent attribute with this context
            // at creation time, so a later theme change does not update it. Headings use the
            // dialog title and subtitle styles, and other text uses DialogText.
            setMarkdownText(
                text = text,
                domainBaseUrl = appFeatures.siteBaseUrl,
                originBaseUrl = appFeatures.staticUrl,
                onUrlClickListener = onUrlClickListener,
                config = MarkupTextRendererConfig(
                    linkColor = IColorVO.Attribute(R.attr.color_accent_key_100).get(context),
                    shouldUnderlineLinks = true,
                    textAppearances = MarkupTextRendererConfig.TextAppearances(
                        normalTextAppearance = R.style.DialogText,
                        heading1TextAppearance = R.style.DialogTitle,
                        heading2TextAppearance = R.style.DialogTextSubTitle,
                        heading3TextAppearance = R.style.DialogText,
                        headingOtherTextAppearance = R.style.DialogText,
                    )
                )
            )
        }

    }
}
