/*
 * Builds message dialog content for a payment result. The State supplies the message and an
 * optional title, and dialogContentCreator turns them into a DialogContentConfig inside a
 * SimpleMessageContentCreator. By default the dialog gets one close button, and tapping it runs
 * onAcknowledged, which dismisses the dialog.
 */
package com.meldalor.payments.ui.dialog

import com.meldalor.R
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.ui.dialog.content.creator.SimpleMessageContentCreator
import com.meldalor.core.vo.StringVO

object PaymentDialogHelper {
    /**
     * A custom applyToBuilder replaces the default close button, so onAcknowledged runs only if
     * that lambda calls it.
     */
    fun dialogContentCreator(
        state: State,
        onAcknowledged: (IDialog) -> Unit = { it.dismiss() },
        applyToBuilder: (DialogContentConfig.Builder) -> Unit = { builder ->
            builder.addSecondaryButton(
                text = StringVO.Resource(R.string.general_close),
                onClick = { onAcknowledged(it) }
            )
        }
    ): DialogContentHolder.BaseContentCreator<*> {
        val message = getMessage(state)

        val config = DialogContentConfig.Builder()
            .apply {
                // A null title is skipped. The title is set before applyToBuilder runs, so the
                // builder that callers receive already has it.
                state.title?.let { setTitle(it) }
                applyToBuilder(this)
            }.build()

        return SimpleMessageContentCreator(message, false, config)
    }

    private fun getMessage(state: State): StringVO? =
        when (state) {
            is State.Success ->
                state.text
            is State.Error ->
                state.errorText
        }

    sealed class State {

        abstract val title: StringVO?

        data class Success(
            val text: StringVO?,
            override val title: StringVO?
        ) : State()

        data class Error(
            val errorText: StringVO?,
            override val title: StringVO?
        ) : State()
    }
}
