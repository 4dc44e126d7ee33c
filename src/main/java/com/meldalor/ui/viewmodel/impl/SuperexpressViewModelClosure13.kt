/*
 * Maps session attributes to their isTotoBlocked flag, giving a stream of Boolean values instead
 * of whole attribute objects.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.sdk.SessionInfo
import io.reactivex.functions.Function

internal object SuperexpressViewModelClosure13 : Function<SessionInfo.Attributes, Boolean> {
    override fun apply(it: SessionInfo.Attributes): Boolean {
        return it.isTotoBlocked
    }
}
