/*
 * Turns a payment result State into dialog content. One DialogContentConfig builder is made per
 * call with the close handler and the caller's optional changes, then the state picks the creator:
 * Success hands the builder and router to PaymentSuccessCreator to prepare its config, while Error
 * sets the title and a dismiss button on the builder itself and shows errorText as a simple
 * message.
 */
package com.meldalor.payments.impl.fon.ui.dialog

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.dialog.android.DialogContentHolder
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.form.impl.fon.sdklegacy.model.Field
import com.meldalor.navigation.api.IRouter

object PaymentDialogHelper {
    sealed class State {
        abstract val title: IStringVO?

        data class Success(
            val topText: String?,
            val fields: List<Field>?,
            val bottomText: String?,
            override val title: IStringVO?
        ) : State()

        data class Error(
            val errorText: IStringVO?,
            override val title: IStringVO?
        ) : State()
    }

    /**
     * Unless a caller passes its own handler, closing the dialog just dismisses it.
     */
    fun dialogContentCreator(
        state: State,
        router: IRouter,
        doOnDialogClosed: (IDialog) -> Unit = { dialog -> dialog.dismiss() },
        applyToBuilder: (DialogContentConfig.Builder.() -> Unit)? = null
    ): DialogContentHolder.BaseContentCreator<*> {
        val builder = DialogContentConfig.Builder().apply {
            setDoOnClose(doOnDialogClosed)
            // Runs after setDoOnClose, so the caller's block is applied to the builder last.
            applyToBuilder?.let { apply(it) }
        }
        return when (state) {
            is State.Success -> {
                val config = PaymentSuccessCreator.prepareConfig(
                    state = state,
                    router = router,
                    builder = builder
                )
                PaymentSuccessCreator(
                    state = state,
                    config = config
                )
            }
            is State.Error -> {
                val errorText = state.errorText
                // The router goes unused on this path; only the builder carries the title and the
                // dismiss button.
                builder.setTitle(state.title)
                builder.addSimpleDismissButton()
                SimpleMessageContentCreator(
                    errorText,
                    false,
                    builder.build()
                )
            }
        }
    }
}
