/*
 * Turns parser component metadata into output entities and text tokens. As components nest,
 * copyWith builds a new RTEntityMeta by appending scoped components, text styles and anchor ids.
 * The extract functions read that accumulated meta to produce scopes, alignment and a merged token
 * style, and the asRTEntity and asTextToken builders package text with them. Meta is only copied,
 * never changed, so each nesting level keeps its own snapshot.
 */
package com.welmedor.rtparser.base.impl.component.util

import com.welmedor.rtparser.base.api.data.RTEntity
import com.welmedor.rtparser.base.api.data.RTEntityScope
import com.welmedor.rtparser.base.api.data.TextAlignment
import com.welmedor.rtparser.base.api.data.TextToken
import com.welmedor.rtparser.base.api.data.TextTokenStyle
import com.welmedor.rtparser.base.impl.component.RTComponent
import com.welmedor.rtparser.base.impl.component.RTEntityMeta
import com.welmedor.rtparser.base.impl.component.RTTextStyle

// Each character is XOR-ed with the character at the same index of [another]; characters beyond its length stay as they are.
internal fun String.xor(another: String): String {
    // For example "ab".xor("b") gives the character with code 97 xor 98 = 3, followed by an
    // unchanged 'b'. mapIndexed yields Int codes that joinToString turns back into characters, so
    // results may be control characters.
    return this.mapIndexed { index, char ->
        if (index < another.length) {
            char.code xor another[index].code
        } else {
            char.code
        }
    }
        .joinToString(separator = "") { it.toChar().toString() }
}

/**
 * Returns a copy that grows by this component. The component is appended to scopedComponents only
 * when it is scoped, and its style is added only when it is a text-style component whose style is
 * non-null. A non-null anchorId is also added. A component can match both type checks. Appending
 * keeps outermost first, which extractTextAlignment relies on.
 */
internal fun RTEntityMeta.copyWith(fromComponent: RTComponent): RTEntityMeta {
    return copy(
        scopedComponents = if (fromComponent is RTComponent.RTScopedComponent) {
            (this.scopedComponents + listOf(fromComponent))
        } else {
            this.scopedComponents
        },
        textStyles = if (fromComponent is RTComponent.RTTextStyleComponent) {
            val rtTextStyle = fromComponent.textStyle
            textStyles + listOfNotNull(rtTextStyle?.let { RTTextStyle.create(it) })
        } else {
            textStyles
        },
        anchorIds = anchorIds + listOfNotNull(fromComponent.anchorId)
    )
}

/**
 * Gives the same union of anchor ids that copyWith would make, without building a new meta. With
 * no anchorId, the meta's set is returned as is.
 */
internal fun RTComponent.getAnchorIds(meta: RTEntityMeta): Set<String> =
    this.anchorId?.let { meta.anchorIds + listOfNotNull(it) } ?: meta.anchorIds

internal fun RTEntityMeta.extractScopes(): List<RTEntityScope> {
    // Keeps the order of scopedComponents, outer to inner. Any scoped component of a kind not
    // listed here is dropped rather than failing.
    return scopedComponents.mapNotNull {
        when (it) {
            is RTComponent.Header -> RTEntityScope.Heading(
                level = it.level,
                uuid = it.uuid,
            )

            is RTComponent.Term -> RTEntityScope.Term(
                uuid = it.uuid,
            )

            is RTComponent.Quote -> RTEntityScope.Quote(
                uuid = it.uuid,
            )

            is RTComponent.Caption -> RTEntityScope.Caption(
                uuid = it.uuid,
            )

            is RTComponent.SubHeader -> RTEntityScope.SubHeading(
                uuid = it.uuid,
            )

            is RTComponent.SmallText -> RTEntityScope.Small(
                uuid = it.uuid,
            )

            is RTComponent.Paragraph -> RTEntityScope.Paragraph(
                uuid = it.uuid,
            )

            is RTComponent.Tabs.TabItems.TabItem -> RTEntityScope.TabItemHeader(
                uuid = it.uuid,
            )

            is RTComponent.Tabs.TabContent -> RTEntityScope.TabItemContent(
                uuid = it.uuid,
            )

            is RTComponent.Spoiler.SpoilerHeader -> RTEntityScope.SpoilerHeader(
                uuid = it.uuid,
            )

            is RTComponent.Spoiler.SpoilerBody -> RTEntityScope.SpoilerBody(
                uuid = it.uuid,
            )

            is RTComponent.Table.Head -> RTEntityScope.TableHeaderCell(
                uuid = it.uuid,
            )

            is RTComponent.Table.Body -> RTEntityScope.TableNormalCell(
                uuid = it.uuid,
            )

            else -> null
        }
    }
}

internal fun RTEntityMeta.extractTextAlignment(): TextAlignment? {
    // The innermost alignment wins: with an outer centered style and an inner right-aligned one,
    // findLast returns right. Returns null when no layer sets an alignment.
    return this.textStyles.findLast { it.alignment != null }?.alignment
}

internal fun RTEntityMeta.extractTextTokenStyle(): TextTokenStyle {
    // Weights and styles from every layer are kept in order, with nulls skipped. Underline and
    // strike-through turn on if any layer sets them, and no inner layer can turn them off.
    return TextTokenStyle(
        fontWeights = this.textStyles.mapNotNull { it.fontWeight },
        fontStyles = this.textStyles.mapNotNull { it.fontStyle },
        shouldUnderline = this.textStyles.any { it.shouldUnderline },
        shouldStrikeThrough = this.textStyles.any { it.shouldStrikeThrough }
    )
}

internal fun String.asRTEntity(
    uuid: String,
    meta: RTEntityMeta,
): RTEntity {
    // The whole string becomes a single Normal token whose componentId equals the entity id.
    return RTEntity.Text(
        id = uuid,
        anchorIds = meta.anchorIds,
        tokens = listOf(
            TextToken.Normal(
                text = this,
                style = meta.extractTextTokenStyle(),
                componentId = uuid,
            )
        ),
        alignment = meta.extractTextAlignment(),
        scopes = meta.extractScopes()
    )
}

internal fun String.asRTEntityCaption(
    uuid: String,
    meta: RTEntityMeta,
): RTEntity {
    // Built the same way as asRTEntity, differing only in producing RTEntity.Caption.
    return RTEntity.Caption(
        id = uuid,
        anchorIds = meta.anchorIds,
        tokens = listOf(
            TextToken.Normal(
                text = this,
                style = meta.extractTextTokenStyle(),
                componentId = uuid,
            )
        ),
        alignment = meta.extractTextAlignment(),
        scopes = meta.extractScopes()
    )
}

internal fun RTComponent.Undefined.Text.asTextToken(
    meta: RTEntityMeta,
): TextToken {
    // Style comes from the enclosing meta, while componentId is the text component's own uuid.
    return TextToken.Normal(
        text = this.text,
        style = meta.extractTextTokenStyle(),
        componentId = this.uuid
    )
}

internal fun RTComponent.Span.Text.asTextToken(
    meta: RTEntityMeta,
): TextToken {
    // Same mapping as the Undefined.Text variant.
    return TextToken.Normal(
        text = this.text,
        style = meta.extractTextTokenStyle(),
        componentId = this.uuid
    )
}

internal fun RTComponent.Link.asTextToken(
    meta: RTEntityMeta,
): TextToken {
    // Arguments are positional, so their order must match TextToken.Link's parameters: caption,
    // style, alias flag, url, target anchor, uuid.
    return TextToken.Link(
        this.caption,
        meta.extractTextTokenStyle(),
        this.useAlias,
        this.url,
        this.targetAnchorId,
        this.uuid
    )
}

internal fun RTComponent.Tooltip.asTextToken(
    meta: RTEntityMeta,
    content: List<RTEntity>,
): TextToken {
    // The caller builds content. The caption becomes the tooltip's visible text.
    return TextToken.Tooltip(
        text = this.caption,
        style = meta.extractTextTokenStyle(),
        content = content,
        componentId = this.uuid
    )
}

// Maps a set into an insertion-ordered set, skipping null results.
private inline fun <P, Q> Set<P>.mapNotNull(block: (P) -> Q?): Set<Q> {
    // LinkedHashSet keeps first-seen order and merges equal mapped values, so the result can be
    // smaller than the input even when nothing maps to null. Being declared in this package, this
    // overload is chosen over the standard one for Set receivers here.
    val result = LinkedHashSet<Q>()
    for (item in this) {
        val mapped = block(item)
        if (mapped != null) {
            result.add(mapped)
        }
    }
    return result
}
