package com.welmedor.rtparser.base.api.data

/**
 * Closed set of alignments; each case is a singleton object, so a `when` over it is exhaustive and
 * compares by identity.
 */
sealed class TextAlignment {
    /// A `TextAlignment` that nodes are left aligned.
    object Left : TextAlignment()

    /// A `TextAlignment` that nodes are right aligned.
    object Right : TextAlignment()

    /// A `TextAlignment` that nodes are center aligned.
    object Center : TextAlignment()

    /// A `TextAlignment` that nodes are justified.
    object Justify : TextAlignment()
}
