/*
 * A horizontal header row built from its layout, whose only interactive part is an info image;
 * tapping that image calls onInfoClickListener, which does nothing until a caller assigns one.
 */
package com.meldalor.superexpress.ui.widget.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.meldalor.R
import com.meldalor.android.extension.ui.increaseHitRect

class SuperexpressEmptyInfoWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val imageView: ImageView

    var onInfoClickListener: () -> Unit = { }

    init {
        LayoutInflater.from(context).inflate(R.layout.v_superexpress_empty_info_widget, this, true)

        orientation = LinearLayout.HORIZONTAL

        imageView = findViewById(R.id.info_image_view)
        // The lambda reads the property at click time, so assigning onInfoClickListener after
        // construction still takes effect.
        imageView.setOnClickListener { onInfoClickListener() }
        imageView.increaseHitRect(16)
    }
}
