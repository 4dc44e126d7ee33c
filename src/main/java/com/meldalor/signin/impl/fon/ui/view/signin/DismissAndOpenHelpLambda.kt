/*
 * Callback that closes a dialog, then passes the assistance message's help center URL to the
 * fragment's view model.
 */
package com.meldalor.signin.impl.fon.ui.view.signin

import com.meldalor.dialog.android.api.IDialog
import com.meldalor.signin.impl.fon.ui.common.vo.AssistanceMessage
import kotlin.jvm.internal.Ref

internal class DismissAndOpenHelpLambda(
    private val dialog: Ref.ObjectRef<IDialog?>,
    private val fragment: SignInFragment,
    private val assistanceMessage: AssistanceMessage,
) : (String) -> Unit {

  override fun invoke(it: String) {
    // Reads the shared holder at call time; a null dialog is skipped.
    dialog.element?.dismiss()
    fragment.viewModel.onHelpCenterClick(assistanceMessage.helpCenterUrl)
  }

}
