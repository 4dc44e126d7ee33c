/*
 * Empty completion callback, since the save-quote chain needs nothing on success.
 */
package com.meldalor.ui.viewmodel.impl

import io.reactivex.functions.Action

internal object SingleBetViewModelSaveQuoteClosure7 : Action {

    override fun run() {
        // no op
    }
}
