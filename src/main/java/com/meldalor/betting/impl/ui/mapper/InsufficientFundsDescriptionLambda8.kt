/*
 * Resolves, for a Context, the UI description carried by an insufficient-funds bet input state.
 */
package com.meldalor.betting.impl.ui.mapper

import android.content.Context
import com.meldalor.betting.api.domain.data.BetInputState

internal class InsufficientFundsDescriptionLambda8(
    private val inputState: BetInputState
) : Function1<Context, String> {

    override fun invoke(context: Context): String {
        // Only an InsufficientFunds state works; any other subtype throws ClassCastException here,
        // when invoke runs.
        val state = inputState as BetInputState.BetProcess.InsufficientFunds
        return state.errorData.getUiDescription(context)
    }
}
