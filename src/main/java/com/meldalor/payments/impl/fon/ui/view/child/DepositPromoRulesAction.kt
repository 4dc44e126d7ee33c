/*
 * Dialog action that dismisses the dialog first. It then uses the fragment's router to open an
 * internal web screen for the rules link, with the given button text.
 */
package com.meldalor.payments.impl.fon.ui.view.child

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.dialog.android.api.IDialog

internal class DepositPromoRulesAction(
    private val fragment: DepositFragment,
    private val rulesUrl: String,
    private val buttonText: IStringVO
) : Function1<IDialog, Unit> {
    override fun invoke(dialog: IDialog) {
        dialog.dismiss()
        fragment.router.openScreen(
            WebPayload.internal(
                rulesUrl,
                buttonText
            )
        )
    }
}
