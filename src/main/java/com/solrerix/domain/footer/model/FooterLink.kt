package com.solrerix.domain.footer.model

/**
 * One link of a footer column: the text shown and the address it opens.
 */
data class FooterLink(
    val text: String,
    val url: String,
)
