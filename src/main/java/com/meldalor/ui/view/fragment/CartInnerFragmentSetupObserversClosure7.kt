/*
 * No-op Action: running it has no effect and returns Unit.
 */
package com.meldalor.ui.view.fragment

import io.reactivex.functions.Action

internal object CartInnerFragmentSetupObserversClosure7 : Action {
    override fun run() = Unit
}
