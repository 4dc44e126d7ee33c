/*
 * Flattens a commonmark node tree into one attribute record per leaf, in depth-first document
 * order. Each node adds itself to an attribute builder that is copied for every child, so a leaf's
 * record holds that leaf and its ancestors. The walk runs once, and later calls return the same
 * list.
 */
package com.welmedor.markupparser.base.impl.traversal

import com.welmedor.markupparser.base.impl.data.NodeAttributes
import com.welmedor.markupparser.base.impl.extensions.comment.Comment
import com.welmedor.markupparser.base.impl.extensions.spoiler.Spoiler
import java.util.LinkedList
import org.commonmark.ext.gfm.strikethrough.Strikethrough
import org.commonmark.node.Emphasis
import org.commonmark.node.Heading
import org.commonmark.node.Image
import org.commonmark.node.Link
import org.commonmark.node.Node
import org.commonmark.node.Paragraph
import org.commonmark.node.StrongEmphasis
import org.commonmark.node.Text
import org.commonmark.node.ThematicBreak

internal class TreeTraversal(private val root: Node) {

    private var isTraversed: Boolean = false
    /**
     * Holds one entry per leaf, and traverse() hands out this list itself rather than a copy.
     */
    private val leavesAttrs: MutableList<NodeAttributes> = LinkedList()

    fun traverse(): List<NodeAttributes> {
        if (!isTraversed) {
            traverse(root, NodeAttributes.Builder())
            isTraversed = true
        }
        return leavesAttrs
    }

    private fun traverse(node: Node, attrs: NodeAttributes.Builder) {
        updateAttributesBuilder(attrs, node)

        when (val firstChild = node.firstChild) {
            // A childless node ends a path: for example, Paragraph > Emphasis > Text gives one
            // record with the paragraph, one emphasis and the text.
            null -> leavesAttrs.add(attrs.build())
            else -> {
                // Every child starts from a copy of this node's attributes
                var child: Node? = firstChild
                while (child != null) {
                    traverse(node = child, attrs = attrs.copy())
                    child = child.next
                }
            }
        }
    }

    private fun updateAttributesBuilder(attrsBuilder: NodeAttributes.Builder, node: Node) {
        // Emphases are appended, so nested ones all count. Other kinds keep one node, so an inner
        // node replaces an outer one of the same kind. Unlisted kinds change nothing.
        when (node) {
            is Text -> attrsBuilder.text = node
            is Heading -> attrsBuilder.heading = node
            is Paragraph -> attrsBuilder.paragraph = node
            is Spoiler -> attrsBuilder.spoiler = node
            is Spoiler.Header -> attrsBuilder.spoilerHeader = node
            is Spoiler.Content -> attrsBuilder.spoilerContent = node
            is Comment -> attrsBuilder.comment = node
            is Emphasis -> attrsBuilder.emphases.add(node)
            is StrongEmphasis -> attrsBuilder.strongEmphases.add(node)
            is Strikethrough -> attrsBuilder.strikethrough = node
            is Image -> attrsBuilder.image = node
            is Link -> attrsBuilder.link = node
            is ThematicBreak -> attrsBuilder.thematicBreak = node
        }
    }
}
