package com.meldalor.process.ident.identprocess.simple.ui.view

/**
 * Allows to strip all whitespaces from a string
 */
internal object SimpleIdentCreateProcessFragmentCreateBindingsClosure : ((CharSequence) -> String) {

    override fun invoke(p1: CharSequence): String {
        // Whitespace runs of any length, tabs and newlines included, are removed; an empty or
        // all-blank input gives an empty string.
        return p1.replace("\\s+".toRegex(), "")
    }
}
