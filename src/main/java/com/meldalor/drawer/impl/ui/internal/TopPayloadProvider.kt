/*
 * Produces a new top-screen payload with its default arguments on each call, as a stateless
 * function object.
 */
package com.meldalor.drawer.impl.ui.internal

import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.top.api.ui.data.TopPayload

internal object TopPayloadProvider : () -> BaseScreenPayload {

    override fun invoke(): BaseScreenPayload {
        return TopPayload()
    }
}
