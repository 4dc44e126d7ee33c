/*
 * Sealed outcomes of a bonus activation: opened with a URL, set for winback, or failed with a
 * message.
 */
package com.meldalor.bonuses.impl.ui.model

import com.solrerix.ui.core.common.vo.IStringVO

sealed class ActivationResult {

    class Activated(
        val url: String
    ) : ActivationResult()

    object SetForWinback : ActivationResult()

    class Error(
        val errorMessage: IStringVO
    ) : ActivationResult()
}
