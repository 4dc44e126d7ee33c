/*
 * Wraps an AudioTranslationActionWidget in a rounded line-style bar with its own background.
 * acceptState forwards the state to the inner widget, then shows this bar only for Loading,
 * Playing and ReadyToPlay and hides it for any other state. The inner widget still applies its own
 * shouldShow rule, so the two visibilities are decided separately. Noise states are passed through
 * unchanged.
 */
package com.meldalor.event.impl.ui.widget.audio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.solrerix.ui.core.common.ext.clipWithRoundedRectangle
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.gone
import com.solrerix.ui.core.common.ext.setBackgroundColor
import com.solrerix.ui.core.common.ext.visible
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.event.api.domain.model.translationagent.audio.AudioTranslationState
import com.meldalor.event.api.domain.model.translationagent.audio.NoiseState
import com.meldalor.event.impl.R

class LineAudioTranslationWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val audioTranslationActionWidget: AudioTranslationActionWidget

    init {
        LayoutInflater.from(context).inflate(R.layout.v_line_audio_translation, this, true)

        setBackgroundResource(R.drawable.bg_line_audio_translation)

        clipWithRoundedRectangle(dip(1))

        // Runs after inflation, so it replaces the ripple background the action widget set on
        // itself in its init with IColorVO.Transparent, leaving this bar's background visible
        // behind it.
        audioTranslationActionWidget = findViewById<AudioTranslationActionWidget>(R.id.audio_translation_action_widget).apply {
            setBackgroundColor(IColorVO.Transparent)
        }
    }

    fun acceptState(state: AudioTranslationState) {
        audioTranslationActionWidget.acceptState(state)

        when (state) {
            AudioTranslationState.Loading,
            is AudioTranslationState.Playing,
            AudioTranslationState.ReadyToPlay -> {
                this.visible()
            }

            else -> {
                this.gone()
            }
        }
    }

    fun acceptNoiseState(state: NoiseState) {
        audioTranslationActionWidget.acceptNoise(state)
    }
}
