/*
 * Lazily describes a bet error: inputState must be a BetError or the cast throws, and its
 * errorData supplies the text.
 */
package com.meldalor.betting2.ui.mapper

import android.content.Context
import com.meldalor.betting2.domain.data.BetInputState

internal class BetStateMapperMapClosure9(private val inputState: BetInputState) : (Context) -> String {

    override fun invoke(context: Context): String {
        return (inputState as BetInputState.BetProcess.BetError).errorData.getUiDescription(context)
    }
}
