/*
 * Spoiler block node, with child node types for header and content.
 */
package com.welmedor.markupparser.base.impl.extensions.spoiler

import org.commonmark.node.CustomBlock

class Spoiler : CustomBlock() {

    class Header : CustomBlock()
    class Content : CustomBlock()
}
