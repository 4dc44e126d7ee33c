/*
 * No-op Action whose run does nothing, for callers needing a completion callback.
 */
package com.meldalor.data.repository.impl

import io.reactivex.functions.Action

internal object CartRepositoryClosure3 : Action {

    override fun run() {
    }
}
