/*
 * Flattens a commonmark node tree into a list with one attribute set per childless node, in
 * depth-first document order. Each recursive step records the current node into a builder, and
 * each child starts from a copy of that builder. As a result, a leaf's attributes describe the
 * leaf itself together with its recorded ancestors. The walk happens at most once, and later calls
 * return the stored list.
 */
package com.welmedor.markuprenderer.commons.domain.traversal

import com.welmedor.markuprenderer.commons.domain.data.NodeAttributes
import com.welmedor.markuprenderer.commons.domain.extensions.comment.Comment
import com.welmedor.markuprenderer.commons.domain.extensions.spoiler.Spoiler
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
import java.util.LinkedList

class TreeTraversal(private val root: Node) {

    /**
     * Guards against a second walk, which would append every leaf a second time to leavesAttrs.
     */
    private var isTraversed = false
    private val leavesAttrs: MutableList<NodeAttributes> = LinkedList()


    fun traverse(): List<NodeAttributes> {
        if (isTraversed.not()) {
            traverse(root, NodeAttributes.Builder())
            isTraversed = true
        }

        // The internal mutable list itself is returned, so every call hands back the same
        // instance.
        return leavesAttrs
    }

    private fun traverse(node: Node, attrs: NodeAttributes.Builder) {
        updateAttributesBuilder(attrs, node)

        var child: Node? = node.firstChild
        // Only childless nodes add an entry, so a heading with three Text children contributes
        // three entries, each holding that heading.
        if (child == null) leavesAttrs.add(attrs.build())
        while (child != null) {
            // Each child gets attrs.copy() of the builder after this node was recorded, not the
            // builder itself.
            traverse(child, attrs.copy())
            child = child.next
        }
    }

    /**
     * Single-valued kinds are overwritten by the innermost matching node, while emphases
     * accumulate outer to inner. Node types that are not listed leave the builder unchanged.
     */
    private fun updateAttributesBuilder(attrsBuilder: NodeAttributes.Builder, node: Node) {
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
