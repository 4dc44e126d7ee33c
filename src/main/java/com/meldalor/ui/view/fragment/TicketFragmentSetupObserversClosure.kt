/*
 * RxJava mapper that turns each emitted CharSequence into a String.
 */
package com.meldalor.ui.view.fragment

internal object TicketFragmentSetupObserversClosure : io.reactivex.functions.Function<CharSequence, String> {
    override fun apply(text: CharSequence) = text.toString()
}
