package com.meldalor.markup.ui.view

/**
 * Opens a link tapped inside a rendered markup text through the fragment.
 */
internal class TextUrlClickListener(private val fragment: MarkupFragment) : (String) -> Unit {
    override fun invoke(url: String) {
        fragment.onUrlClicked(url)
    }
}
