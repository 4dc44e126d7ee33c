/*
 * Groups the commonmark nodes that apply to one piece of markup: at most one node of each single
 * kind, such as heading, link, image or spoiler part, plus lists of emphasis and strong emphasis
 * nodes. A mutable Builder collects them, and build() turns it into a NodeAttributes. The
 * Builder's secondary constructor and copy() both start a new builder from existing values, giving
 * it fresh emphasis lists while sharing the node references.
 */
package com.welmedor.markuprenderer.commons.domain.data

import com.welmedor.markuprenderer.commons.domain.extensions.comment.Comment
import com.welmedor.markuprenderer.commons.domain.extensions.spoiler.Spoiler

import java.util.LinkedList

import org.commonmark.ext.gfm.strikethrough.Strikethrough
import org.commonmark.node.Emphasis
import org.commonmark.node.Heading
import org.commonmark.node.Image
import org.commonmark.node.Link
import org.commonmark.node.Paragraph
import org.commonmark.node.StrongEmphasis
import org.commonmark.node.Text
import org.commonmark.node.ThematicBreak

/**
 * The constructor is private, so instances come only from Builder.build().
 */
class NodeAttributes private constructor(
    val text: Text?,
    val heading: Heading?,
    val paragraph: Paragraph?,
    val spoiler: Spoiler?,
    val spoilerHeader: Spoiler.Header?,
    val spoilerContent: Spoiler.Content?,
    val comment: Comment?,
    val emphases: List<Emphasis>,
    val strongEmphases: List<StrongEmphasis>,
    val strikethrough: Strikethrough?,
    val link: Link?,
    val image: Image?,
    val thematicBreak: ThematicBreak?
) {

    /**
     * Every field defaults to null or an empty LinkedList, so Builder() starts with no attributes
     * set.
     */
    class Builder(
        var text: Text? = null,
        var heading: Heading? = null,
        var paragraph: Paragraph? = null,
        var spoiler: Spoiler? = null,
        var spoilerHeader: Spoiler.Header? = null,
        var spoilerContent: Spoiler.Content? = null,
        var comment: Comment? = null,
        var emphases: MutableList<Emphasis> = LinkedList(),
        var strongEmphases: MutableList<StrongEmphasis> = LinkedList(),
        var strikethrough: Strikethrough? = null,
        var link: Link? = null,
        var image: Image? = null,
        var thematicBreak: ThematicBreak? = null
    ) {

        /**
         * Copies both lists, so adding to this builder leaves attrs unchanged; the nodes
         * themselves are shared, not cloned.
         */
        constructor(attrs: NodeAttributes) : this(
            text = attrs.text,
            heading = attrs.heading,
            paragraph = attrs.paragraph,
            spoiler = attrs.spoiler,
            spoilerHeader = attrs.spoilerHeader,
            spoilerContent = attrs.spoilerContent,
            comment = attrs.comment,
            emphases = LinkedList(attrs.emphases),
            strongEmphases = LinkedList(attrs.strongEmphases),
            strikethrough = attrs.strikethrough,
            link = attrs.link,
            image = attrs.image,
            thematicBreak = attrs.thematicBreak
        )

        /**
         * For example, copying a builder that holds one Emphasis and adding a StrongEmphasis to
         * the copy leaves the original's strongEmphases empty.
         */
        fun copy() = Builder(
            text = text,
            heading = heading,
            paragraph = paragraph,
            spoiler = spoiler,
            spoilerHeader = spoilerHeader,
            spoilerContent = spoilerContent,
            comment = comment,
            emphases = LinkedList(emphases),
            strongEmphases = LinkedList(strongEmphases),
            strikethrough = strikethrough,
            link = link,
            image = image,
            thematicBreak = thematicBreak
        )

        /**
         * The builder's lists are passed as they are, so the result shares them with this builder
         * and later changes to them show through.
         */
        fun build() = NodeAttributes(
            text = text,
            heading = heading,
            paragraph = paragraph,
            spoiler = spoiler,
            spoilerHeader = spoilerHeader,
            spoilerContent = spoilerContent,
            comment = comment,
            emphases = emphases,
            strongEmphases = strongEmphases,
            strikethrough = strikethrough,
            link = link,
            image = image,
            thematicBreak = thematicBreak
        )
    }
}
