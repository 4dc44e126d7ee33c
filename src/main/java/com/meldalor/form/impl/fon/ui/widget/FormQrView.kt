/*
 * Renders a form field's value as a QR code image. The layout is inflated and the image view
 * looked up once at construction. Each setViewMeta call redraws the bitmap from the field value,
 * and error and helper-text calls are kept by a simple glue helper.
 */
package com.meldalor.form.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

import com.meldalor.form.impl.fon.R
import com.meldalor.form.impl.fon.sdklegacy.FormManager
import com.meldalor.form.impl.fon.sdklegacy.ViewMeta
import com.meldalor.form.impl.fon.ui.widget.internal.glue.SimpleViewGlueHelper
import com.meldalor.form.impl.fon.ui.widget.internal.meta.IViewMetaConsumer

import net.glxn.qrgen.android.QRCode

internal class FormQrView @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), FormManager.ViewGlue, IViewMetaConsumer {

    private val glueHelper = SimpleViewGlueHelper()

    val qrCodeIv: ImageView

    init {
        // Attaches the layout to this LinearLayout, so img is found among its children.
        LayoutInflater.from(context).inflate(R.layout.v_form_qr, this, true)
        qrCodeIv = findViewById(R.id.img)
    }

    override fun setViewMeta(viewMeta: ViewMeta?) {
        // A null meta, field or value leaves the current image untouched. The bitmap is square,
        // with the screen width as its side: a 1080-pixel-wide screen gives a 1080×1080 image.
        viewMeta?.field?.value?.let { qrText ->
            context.resources.displayMetrics.widthPixels.let { imgWidth ->
                qrCodeIv.setImageBitmap(QRCode.from(qrText).withSize(imgWidth, imgWidth).bitmap())
            }
        }
    }

    override fun getErrors(): Collection<CharSequence> = glueHelper.errors
    override fun addError(error: CharSequence?) = glueHelper.addError(error)
    override fun clearErrors() = glueHelper.clearErrors()
    override fun getHelperTexts(): Collection<CharSequence> = glueHelper.helperTexts
    override fun addHelperTexts(error: CharSequence?) = glueHelper.addHelperTexts(error)
    override fun clearHelperTexts() = glueHelper.clearHelperTexts()

}
