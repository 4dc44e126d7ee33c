/*
 * Groups the commonmark nodes recorded for one piece of markup into a fixed snapshot. Each
 * single-kind slot, such as text, heading, link or a spoiler part, holds at most one node, while
 * emphasis and strong emphasis are lists that can hold several. The nested Builder is the mutable
 * side: it is filled field by field, seeded from an existing snapshot or duplicated with copy, and
 * then turned into a snapshot with build.
 */
package com.welmedor.markupparser.base.impl.data

import com.welmedor.markupparser.base.impl.extensions.comment.Comment
import com.welmedor.markupparser.base.impl.extensions.spoiler.Spoiler
import org.commonmark.ext.gfm.strikethrough.Strikethrough
import org.commonmark.node.Emphasis
import org.commonmark.node.Heading
import org.commonmark.node.Image
import org.commonmark.node.Link
import org.commonmark.node.Paragraph
import org.commonmark.node.StrongEmphasis
import org.commonmark.node.Text
import org.commonmark.node.ThematicBreak
import java.util.LinkedList

/**
 * The constructor is private, so instances come only from Builder.build.
 */
internal class NodeAttributes private constructor(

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

    val thematicBreak: ThematicBreak?,

    ) {

    /**
     * Every field defaults to null or to an empty LinkedList, so a fresh Builder records no nodes.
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

        var thematicBreak: ThematicBreak? = null,

        ) {

        /**
         * Seeds a builder from a snapshot. The emphasis lists are copied into new LinkedLists, so
         * adding to this builder leaves attrs unchanged, while the node references themselves are
         * shared.
         */
        constructor(attrs: NodeAttributes) : this(
            attrs.text,
            attrs.heading,
            attrs.paragraph,
            attrs.spoiler,
            attrs.spoilerHeader,
            attrs.spoilerContent,
            attrs.comment,
            LinkedList(attrs.emphases),
            LinkedList(attrs.strongEmphases),
            attrs.strikethrough,
            attrs.link,
            attrs.image,
            attrs.thematicBreak,
        )

        /**
         * Works like the constructor above but starts from another builder, so a branch can add
         * emphases without touching the lists of the builder it came from.
         */
        fun copy(): Builder {
            return Builder(
                text,
                heading,
                paragraph,
                spoiler,
                spoilerHeader,
                spoilerContent,
                comment,
                LinkedList(emphases),
                LinkedList(strongEmphases),
                strikethrough,
                link,
                image,
                thematicBreak
            )
        }

        /**
         * Passes the builder's lists as they are, so the result shares them with this builder and
         * sees later additions made through it unless a copy is changed instead.
         */
        fun build() = NodeAttributes(
            text,
            heading,
            paragraph,
            spoiler,
            spoilerHeader,
            spoilerContent,
            comment,
            emphases,
            strongEmphases,
            strikethrough,
            link,
            image,
            thematicBreak
        )
    }
}
