package com.meldalor.markup.ui.view

/**
 * Opens a link tapped inside a spoiler header through the fragment.
 */
internal class SpoilerUrlClickListener(private val fragment: MarkupFragment) : (String) -> Unit {
    override fun invoke(url: String) {
        fragment.onUrlClicked(url)
    }
}
