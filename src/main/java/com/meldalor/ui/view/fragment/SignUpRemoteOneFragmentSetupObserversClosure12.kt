/*
 * RxJava error mapper that turns any Throwable into 0L and drops the error.
 */
package com.meldalor.ui.view.fragment

import io.reactivex.functions.Function

internal object SignUpRemoteOneFragmentSetupObserversClosure12 : Function<Throwable, Long> {
    override fun apply(error: Throwable): Long {
        return 0L
    }
}
