package com.welmedor.markuprenderer.commons.domain.extensions.spoiler

import org.commonmark.node.CustomBlock

/**
 * Custom block representing spoiler.
 *
 * Custom block consists of 2 children:
 * [Spoiler.Header] and [Spoiler.Content].
 */
class Spoiler : CustomBlock() {

    /**
     * Holds the parsed header markup; it is always the first child of a Spoiler.
     */
    class Header : CustomBlock()

    class Content : CustomBlock()

}
