/*
 * Shows up to three icons in a linear layout, each shown or hidden by its own boolean setter. The
 * init block inflates the icon layout into this view and then hides every icon, so callers must
 * switch on each icon they want.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import com.meldalor.R
import com.meldalor.ui.view.custom.view.base.BaseLinearLayout
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible

class EventIconsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {

    /**
     * These lazy lookups resolve on first use, which comes after init has inflated the layout that
     * holds these ids.
     */
    private val audio by lazy { findViewById<ImageView>(R.id.v_event_icons_audio) }
    private val video by lazy { findViewById<ImageView>(R.id.v_event_icons_video) }
    private val mc by lazy { findViewById<ImageView>(R.id.v_event_icons_mc) }

    fun setAudio(hasAudio: Boolean) {
        if (hasAudio) audio.visible() else audio.gone()
    }

    fun setVideo(hasVideo: Boolean) {
        if (hasVideo) video.visible() else video.gone()
    }

    fun setMc(hasMc: Boolean) {
        if (hasMc) mc.visible() else mc.gone()
    }

    fun setLock(locked: Boolean) {
    }

    init {
        // Passing true attaches the inflated children directly to this layout.
        LayoutInflater.from(context).inflate(R.layout.v_event_icons, this, true)
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SellView,
            0, 0
        )
        try {
            // All icons start hidden until the setters enable them
            audio.gone()
            video.gone()
            mc.gone()
        } finally {
            // The recycle call sits in finally so the typed array is released even if hiding an
            // icon throws.
            array.recycle()
        }
    }
}
