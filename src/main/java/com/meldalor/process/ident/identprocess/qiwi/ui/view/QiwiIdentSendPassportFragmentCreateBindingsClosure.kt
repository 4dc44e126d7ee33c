/*
 * Strips every run of whitespace, so "12 34  56" becomes "123456".
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.view

internal object QiwiIdentSendPassportFragmentCreateBindingsClosure : (CharSequence) -> String {

    override fun invoke(it: CharSequence): String = Regex("\\s+").replace(it, "")
}
