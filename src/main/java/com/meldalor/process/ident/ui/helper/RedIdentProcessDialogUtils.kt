/*
 * Shows a confirmation dialog that asks the user whether to cancel the identification process. The
 * dialog's text and buttons come from string resources, and it is built through the router's
 * dialog factory.
 */
package com.meldalor.process.ident.ui.helper

import com.meldalor.R
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.ui.dialog.content.creator.SimpleMessageContentCreator
import com.meldalor.core.vo.StringVO
import com.meldalor.navigation.android.IRouter

object RedIdentProcessDialogUtils {

    fun showCancelProcessDialog(router: IRouter, onConfirmed: () -> Unit) {
        val messageVO = StringVO.Resource(R.string.ident_cancel_text)
        val contentConfig = DialogContentConfig.Builder()
                .apply {
                    setTitle(StringVO.Resource(R.string.ident_cancel_title))
                    // onConfirmed runs only from this button; the dismiss button added next runs
                    // no caller code.
                    addPrimaryButton(
                            text = StringVO.Resource(R.string.action_cancel_ident),
                            onClick = { onConfirmed.invoke() }
                    )
                    addSimpleDismissButton()
                }
                .build()

        // The dialog is obtained and shown at once, and nothing is returned, so the caller keeps
        // no handle to it.
        router
                .obtainDialog(
                        SimpleMessageContentCreator(
                                message = messageVO,
                                config = contentConfig
                        )
                )
                .show()
    }
}
