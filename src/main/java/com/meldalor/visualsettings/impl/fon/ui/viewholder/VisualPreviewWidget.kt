/*
 * Shows one preview tile, an image above a caption. The init block inflates a layout into this
 * vertical LinearLayout and looks up its three child views once. acceptState then redraws the tile
 * from a VisualPreviewVO each time Epoxy binds a model to it.
 */
package com.meldalor.visualsettings.impl.fon.ui.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.ModelProp
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.visualsettings.impl.api.R

class VisualPreviewWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val imageContainer: FrameLayout
    private val image: ImageView
    private val title: TextView

    init {
        // Passing true attaches the inflated children directly to this widget, so the findViewById
        // lookups below can find them.
        LayoutInflater.from(context).inflate(R.layout.v_configure_theme_item, this, true)
        orientation = VERTICAL

        imageContainer = findViewById(R.id.image_container)
        image = findViewById(R.id.image)
        title = findViewById(R.id.title)
    }

    @ModelProp
    fun acceptState(viewObject: VisualPreviewVO) {
        // Selection only changes the container's foreground frame drawable, so the frame is drawn
        // over the image without altering the layout.
        imageContainer.foreground = if (viewObject.isSelected) context.getDrawable(R.drawable.bg_frame_rounded_8_f_blue) else context.getDrawable(R.drawable.bg_frame_rounded_1_f_blue)

        viewObject.image.into(image)
        title.setText(viewObject.title)
    }
}
