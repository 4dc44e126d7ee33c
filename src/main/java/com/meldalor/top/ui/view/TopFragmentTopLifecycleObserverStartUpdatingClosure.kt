package com.meldalor.top.ui.view

import io.reactivex.functions.Action

/**
 * No-op completion action; only the error consumer does any work.
 */
internal object TopFragmentTopLifecycleObserverStartUpdatingClosure : Action {

    override fun run() {
        // Nothing to do here
    }
}
