/*
 * Adapts a nullable Rx Action to a (DialogInfo) -> Unit: the info is ignored, and if the listener
 * is null, invoking does nothing.
 */
package com.meldalor.payments.impl.fon.ui.controller

import com.meldalor.form.impl.fon.sdklegacy.model.DialogInfo
import io.reactivex.functions.Action

internal class MoneyButtonDialogInfoAction(
    private val moneyButtonClickListener: Action?,
) : (DialogInfo) -> Unit {
    override fun invoke(info: DialogInfo) {
        moneyButtonClickListener?.run()
    }
}
