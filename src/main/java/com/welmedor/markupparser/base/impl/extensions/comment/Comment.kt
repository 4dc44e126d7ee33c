/*
 * Custom block nodes for a comment and for the child node that holds its parsed inner text.
 */
package com.welmedor.markupparser.base.impl.extensions.comment

import org.commonmark.node.CustomBlock

class Comment : CustomBlock() {

    class Content : CustomBlock()
}
