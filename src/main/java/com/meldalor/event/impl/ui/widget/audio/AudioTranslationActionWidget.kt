/*
 * Renders an audio-translation control that swaps between a progress bar and a tinted speaker
 * icon, according to the AudioTranslationState passed to acceptState. Its two colors are read from
 * styled attributes at construction, with theme-attribute fallbacks, and don't change afterwards.
 * The view starts gone. Each acceptState call first updates the icon or progress bar for the
 * states it recognizes, then sets the whole view's visibility from state.shouldShow(), so content
 * and visibility are decided separately.
 */
package com.meldalor.event.impl.ui.widget.audio

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.AnimatedVectorDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.ColorInt

import com.solrerix.ui.core.common.ext.gone
import com.solrerix.ui.core.common.ext.visible
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.uikit.widgets.fancyprogressbar.FancyProgressBar
import com.meldalor.event.api.domain.model.translationagent.audio.AudioTranslationState
import com.meldalor.event.api.domain.model.translationagent.audio.NoiseState
import com.meldalor.event.api.ui.ext.shouldShow
import com.meldalor.event.impl.R

class AudioTranslationActionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val translationIconIv: ImageView
    private val progressV: FancyProgressBar
    /**
     * Tint for the playing icon; it falls back to the color_white_100 theme attribute when
     * ataw_active_color isn't set in XML.
     */
    @ColorInt private val activeColor: Int
    @ColorInt private val notActiveColor: Int

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.AudioTranslationActionWidget, 0, 0).apply {
            try {
                activeColor = getColor(R.styleable.AudioTranslationActionWidget_ataw_active_color, IColorVO.Attribute(R.attr.color_white_100).get(context))
                notActiveColor = getColor(R.styleable.AudioTranslationActionWidget_ataw_not_active_color, IColorVO.Attribute(R.attr.color_white_40).get(context))
            } finally {
                // Recycling in finally returns the TypedArray even if one of the color lookups
                // throws.
                recycle()
            }
        }

        inflate(context, R.layout.v_audio_translation_action, this)

        setBackgroundResource(R.drawable.ripple_unbound)

        translationIconIv = findViewById(R.id.audio_translation_icon_iv)

        progressV = findViewById(R.id.audio_translation_pb)
        // The progress bar is tinted once here with the not-active color, and acceptState never
        // re-tints it.
        progressV.setColor(notActiveColor)

        // Stays hidden until acceptState receives a state for which shouldShow is true.
        this.gone()
    }

    fun acceptState(state: AudioTranslationState) {
        when (state) {
            // Loading only swaps the icon for the progress bar; the icon keeps its previous image
            // and tint for when it is shown again.
            AudioTranslationState.Loading -> {
                translationIconIv.gone()
                progressV.visible()
            }
            is AudioTranslationState.Playing -> {
                // The SRC_IN filter tints the playing icon with the active color; ReadyToPlay
                // applies the not-active tint.
                translationIconIv.setColorFilter(activeColor, PorterDuff.Mode.SRC_IN)
                translationIconIv.setImageResource(R.drawable.ic_audio_unmute_animated)

                progressV.gone()
                translationIconIv.visible()

                val drawable = translationIconIv.drawable
                // Starting only when the animation isn't running keeps repeated Playing states
                // from restarting it midway.
                if (drawable is AnimatedVectorDrawable && !drawable.isRunning) {
                    drawable.start()
                }
            }
            AudioTranslationState.ReadyToPlay -> {
                translationIconIv.setColorFilter(notActiveColor, PorterDuff.Mode.SRC_IN)
                translationIconIv.setImageResource(R.drawable.ic_audio_mute)

                progressV.gone()
                translationIconIv.visible()
            }
            else -> Unit
        }

        // Other states leave the icon and progress bar as they were, but this visibility step
        // still runs for every state, including those.
        if (state.shouldShow()) {
            this.visible()
        } else {
            this.gone()
        }
    }

    fun acceptNoise(state: NoiseState) {
        // TODO возможно нужно будет визуально отразить спеш
    }
}
