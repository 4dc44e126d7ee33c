/*
 * Commonmark block nodes for an HTML comment and for the child that holds its parsed body.
 */
package com.welmedor.markuprenderer.commons.domain.extensions.comment

import org.commonmark.node.CustomBlock

class Comment : CustomBlock() {

  class Content : CustomBlock()
}
