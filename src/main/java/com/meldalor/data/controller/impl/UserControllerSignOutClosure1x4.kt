/*
 * Accepts an error and drops it without logging or rethrowing it.
 */
package com.meldalor.data.controller.impl

import io.reactivex.functions.Consumer

internal object UserControllerSignOutClosure1x4 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
    }
}
