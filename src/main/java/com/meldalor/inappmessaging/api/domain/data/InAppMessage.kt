/*
 * Models the in-app message variants as a sealed hierarchy, so a `when` over them can be
 * exhaustive. Every variant repeats the same header of id, kind, shown and read flags, navigation
 * payload and timing values, then adds its own content fields. The variants differ in which header
 * values have defaults and which may be null.
 */
package com.meldalor.inappmessaging.api.domain.data

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.support.api.ui.preview.PreviewFileType
import com.meldalor.navigation.api.screen.BaseScreenPayload
import java.io.File

sealed class InAppMessage {
    /**
     * Combines source and id; this, not the content, is what the mark-as-read and mark-as-shown
     * calls take.
     */
    abstract val compositeId: CompositeInAppMessageId
    abstract val kind: InAppMessageKind
    /**
     * Kept separate from isRead, so a message can be shown and still unread.
     */
    abstract val isShown: Boolean
    abstract val isRead: Boolean
    /**
     * Nullable in every variant except Default, which requires a payload.
     */
    abstract val payload: BaseScreenPayload?
    abstract val createTimeMillis: Long
    /**
     * The only nullable timestamp in the header; createTimeMillis and minShowTimeMillis are plain
     * Longs.
     */
    abstract val showTimeMillis: Long?
    abstract val minShowTimeMillis: Long

    /**
     * Win content is a title and a win sum, both required string value objects.
     */
    data class Win(
        override val compositeId: CompositeInAppMessageId,
        override val kind: InAppMessageKind,
        override val isShown: Boolean = false,
        override val isRead: Boolean = false,
        override val payload: BaseScreenPayload?,
        override val createTimeMillis: Long = 0,
        override val showTimeMillis: Long?,
        override val minShowTimeMillis: Long = 0,
        val title: IStringVO,
        val winSum: IStringVO
    ) : InAppMessage()

    /**
     * The only variant with no defaults for isShown, isRead or createTimeMillis, and every content
     * field is nullable. colorScheme is a raw Int, which RewardingColorScheme.fromJsonValue can
     * turn into a scheme.
     */
    data class Rewarding(
        override val compositeId: CompositeInAppMessageId,
        override val kind: InAppMessageKind,
        override val isShown: Boolean,
        override val isRead: Boolean,
        override val payload: BaseScreenPayload?,
        override val createTimeMillis: Long,
        override val showTimeMillis: Long?,
        override val minShowTimeMillis: Long = 0,
        val title: IStringVO?,
        val text: IStringVO?,
        val subtitle: IStringVO?,
        val imageUrl: String?,
        val buttonCaption: IStringVO?,
        val buttonUrl: String?,
        val prizeNominal: String?,
        val colorScheme: Int?
    ) : InAppMessage()

    /**
     * Unlike the other variants, minShowTimeMillis has no default and must be passed. The
     * attachment file and its preview type are both optional.
     */
    data class Message(
        override val compositeId: CompositeInAppMessageId,
        override val kind: InAppMessageKind,
        override val isShown: Boolean = false,
        override val isRead: Boolean = false,
        override val payload: BaseScreenPayload?,
        override val createTimeMillis: Long = 0,
        override val showTimeMillis: Long?,
        override val minShowTimeMillis: Long,
        val title: IStringVO,
        val description: IStringVO,
        val attachmentFile: File?,
        val previewFileType: PreviewFileType?
    ) : InAppMessage()

    /**
     * The only variant whose showTimeMillis defaults to null, so it can be built with just id,
     * kind, payload and title.
     */
    data class Reaction(
        override val compositeId: CompositeInAppMessageId,
        override val kind: InAppMessageKind,
        override val isShown: Boolean = false,
        override val isRead: Boolean = false,
        override val payload: BaseScreenPayload?,
        override val createTimeMillis: Long = 0,
        override val showTimeMillis: Long? = null,
        override val minShowTimeMillis: Long = 0,
        val title: IStringVO
    ) : InAppMessage()

    /**
     * Carries a title and a net balance, both required.
     */
    data class NetBalance(
        override val compositeId: CompositeInAppMessageId,
        override val kind: InAppMessageKind,
        override val isShown: Boolean = false,
        override val isRead: Boolean = false,
        override val payload: BaseScreenPayload?,
        override val createTimeMillis: Long = 0,
        override val showTimeMillis: Long?,
        override val minShowTimeMillis: Long = 0,
        val title: IStringVO,
        val netBalance: IStringVO
    ) : InAppMessage()

    /**
     * Takes a non-null payload and the most optional content. iconKind and lockTimerMillis default
     * to null, and isNoPopup defaults to false.
     */
    data class Default(
        override val compositeId: CompositeInAppMessageId,
        override val kind: InAppMessageKind,
        override val isShown: Boolean = false,
        override val isRead: Boolean = false,
        override val payload: BaseScreenPayload,
        override val createTimeMillis: Long = 0,
        override val showTimeMillis: Long?,
        override val minShowTimeMillis: Long = 0,
        val iconKind: IconKind? = null,
        val lockTimerMillis: Long? = null,
        val title: IStringVO?,
        val fullText: IStringVO?,
        val shortText: IStringVO?,
        val imageUrl: String?,
        val buttonCaption: IStringVO?,
        val buttonUrl: String?,
        val isNoPopup: Boolean = false
    ) : InAppMessage()

}
