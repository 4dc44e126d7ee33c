package com.meldalor.markup.ui.view

/**
 * Opens the link of a tapped markup image through the fragment.
 */
internal class ImageUrlClickListener(private val fragment: MarkupFragment) : (String) -> Unit {
    override fun invoke(url: String) {
        fragment.onUrlClicked(url)
    }
}
