/*
 * Pairs a non-null title with a non-null subtitle.
 */
package com.meldalor.payments.commons.domain.model

data class SplitTitle(
    val title: String,
    val subtitle: String,
)
