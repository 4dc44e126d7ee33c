/*
 * Accepts a Boolean result and ignores it; the body is empty.
 */
package com.meldalor.data.controller.impl

import io.reactivex.functions.Consumer

internal object UserControllerSignOutClosure1x1 : Consumer<Boolean> {
    override fun accept(b: Boolean) {
    }
}
