/*
 * Error callback that discards every Throwable without logging or rethrowing it.
 */
package com.meldalor.ui.view.fragment

/**
 * Ошибки игнорируются
 */
internal object SingleBetFragmentSetupObserversClosure6 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
