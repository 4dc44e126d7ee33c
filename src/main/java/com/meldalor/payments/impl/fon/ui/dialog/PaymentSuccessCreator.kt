/*
 * Builds the success dialog shown after a payment, in two stages. First, `prepareConfig`
 * configures the dialog's buttons and title from the success state. It scans the bottom text for
 * an HTML link that matches a pattern. A match becomes a secondary button that opens the link
 * externally. With no match, the dialog gets a title and a dismiss button instead. Then
 * `createContentView` builds a `ContentView` from the same state. It shows the top message, shows
 * a QR code only when a qrhash field has a value, and shows the bottom message with its tags
 * stripped.
 */
package com.meldalor.payments.impl.fon.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.ext.setGone
import com.solrerix.ui.core.common.ext.setHtmlText
import com.solrerix.ui.core.common.ext.setVisible
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.ConfigurableContentCreator
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.dialog.android.DialogContentHolder
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.form.impl.fon.sdklegacy.model.Field
import com.meldalor.navigation.api.IRouter
import com.meldalor.payments.impl.fon.R
import net.glxn.qrgen.android.QRCode
import kotlin.text.Regex

class PaymentSuccessCreator(
    private val state: PaymentDialogHelper.State.Success,
    config: DialogContentConfig
) : ConfigurableContentCreator<PaymentSuccessCreator.ContentView>(config) {

    companion object {

        fun prepareConfig(
            state: PaymentDialogHelper.State.Success,
            router: IRouter,
            builder: DialogContentConfig.Builder
        ): DialogContentConfig {
            // The link is searched in the bottom text first and the top text second; with neither,
            // the empty string simply finds no match.
            val bottomText = state.bottomText ?: state.topText ?: ""

            // The two branches are exclusive, so when a link button is added, no title and no
            // dismiss button are set here.
            extractOktoButton(bottomText)?.also { oktoButton ->
                builder.addSecondaryButton(
                    oktoButton.caption.asVO(),
                    onClick = { router.openScreen(WebPayload.external(oktoButton.url)) }
                )
            } ?: run {
                builder.setTitle(state.title)
                builder.addSimpleDismissButton()
            }

            return builder.build()
        }

        private data class SecretCode(val label: String, val value: String)

        internal data class UrlButton(val caption: String, val url: String)

        private fun extractOktoSecretCode(text: String): SecretCode? {
            val match = Regex("(.*?): <span.*?>\\s*?([\\d]+?)\\s*?<\\/span>").find(text) ?: return null

            return SecretCode(
                match.groups[1]?.value ?: return null,
                match.groups[2]?.value ?: return null
            )
        }

        private fun extractOktoButton(text: String): UrlButton? {
            // Group 1 is the href: no whitespace, containing the marker substring in the pattern,
            // with an optional backslash before each quote. Group 2 is the anchor text. For `<a
            // href="u">Go</a>`, with u containing the marker, the caption is "Go" and the url is
            // u.
            val match = Regex("<a href=[\\\\]?\\\"([^\\s]*oktopay[^\\s]*)\\\".*?>(.*?)<\\/a>").find(text) ?: return null

            return UrlButton(
                match.groups[2]?.value ?: return null,
                match.groups[1]?.value ?: return null
            )
        }

        /**
         * Each tag is removed non-greedily, one `<...>` at a time. Text made only of tags, such as
         * `<b></b>`, becomes empty and is returned as null.
         */
        private fun stripTextOfHtmlTags(text: String) = text.replace(Regex("<.+?>"), "").ifEmpty { null }

    }

    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean) = ContentView(context, state)

    class ContentView(
        context: Context,
        state: PaymentDialogHelper.State.Success
    ) : DialogContentHolder.BaseContentView() {

        override val view: LinearLayout = LayoutInflater.from(context).inflate(R.layout.v_payment_success, null) as LinearLayout

        private val topMessageTv: TextView = view.findViewById(R.id.top_message_tv)
        private val qrCodeIv: ImageView = view.findViewById(R.id.qr_code_iv)
        private val bottomMessageTv: TextView = view.findViewById(R.id.bottom_message_tv)

        init {
            state.topText.let {
                if (it.isNullOrEmpty()) {
                    topMessageTv.setGone()
                } else {
                    topMessageTv.setVisible()
                    topMessageTv.setHtmlText(state.topText)
                }
            }

            // The first field whose name or type equals "qrhash", ignoring case, supplies the QR
            // content.
            val qrCodeField = state.fields?.firstOrNull { it.name.equals("qrhash", true) || it.type.equals("qrhash", true) }
            val qrCode = qrCodeField?.value
            if (qrCodeField != null && !qrCode.isNullOrEmpty()) {
                // The QR code is drawn once the dialog width is known
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself, so the bitmap is generated only once, at
                        // the first layout after registration.
                        view.removeOnLayoutChangeListener(this)

                        // The bitmap is a square whose side is the container width. For example, a
                        // layout 900 px wide gives a 900×900 QR image.
                        qrCodeIv.setImageBitmap(
                            QRCode.from(qrCodeField.value)
                                .withSize(this@ContentView.view.width, this@ContentView.view.width)
                                .bitmap()
                        )
                    }
                })
                qrCodeIv.setVisible()
                // Dividers are hidden while the QR image is shown and drawn between children when
                // it is not.
                view.showDividers = LinearLayout.SHOW_DIVIDER_NONE
            } else {
                qrCodeIv.setGone()
                view.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            }

            // A bottom text that is absent, or becomes null after tag stripping, hides the view.
            state.bottomText?.let(PaymentSuccessCreator::stripTextOfHtmlTags).let {
                if (it.isNullOrEmpty()) {
                    bottomMessageTv.setGone()
                } else {
                    bottomMessageTv.setHtmlText(it)
                    bottomMessageTv.setVisible()
                }
            }
        }

    }

}
