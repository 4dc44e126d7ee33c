/*
 * Defines the view objects for in-app message popups as one sealed hierarchy, with one data class
 * per popup kind. Every kind carries the shared composite id and an autoDismissTimerMillis, and
 * adds its own text, image, payload or button fields. DefaultNotification and Dialog also carry a
 * nullable lockTimerMillis. Because the hierarchy is sealed, a `when` over a popup can cover every
 * kind without an else branch.
 */
package com.meldalor.inappmessaging.api.ui.vo

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.inappmessaging.api.domain.data.CompositeInAppMessageId
import com.meldalor.inappmessaging.api.domain.data.IconKind
import com.meldalor.navigation.api.screen.BaseScreenPayload
import java.io.File

/**
 * Adding a subclass makes every exhaustive `when` over popups fail to compile until it gains a
 * branch.
 */
sealed class InAppMessagePopupVO: IViewObject {
    /**
     * Each variant overrides this as a constructor property, so the id takes part in that data
     * class's equals, hashCode and copy.
     */
    abstract val id: CompositeInAppMessageId

    data class NetBalance(
        override val id: CompositeInAppMessageId,
        val title: IStringVO,
        val netBalance: IStringVO,
        val autoDismissTimerMillis: Long
    ): InAppMessagePopupVO()

    data class WinNotification(
        override val id: CompositeInAppMessageId,
        val title: IStringVO,
        val winSum: IStringVO,
        val payload: BaseScreenPayload?,
        val autoDismissTimerMillis: Long
    ): InAppMessagePopupVO()

    data class ReactionNotification(
        override val id: CompositeInAppMessageId,
        val title: IStringVO?,
        val payload: BaseScreenPayload?,
        val autoDismissTimerMillis: Long
    ): InAppMessagePopupVO()

    data class Rewarding(
        override val id: CompositeInAppMessageId,
        val colorScheme: RewardingColorSchemeVO,
        val imgUrl: String?,
        val subtitle: IStringVO?,
        val prizeNominal: IStringVO?,
        val currencySymbol: IStringVO?,
        val title: IStringVO?,
        val text: IStringVO?,
        val btnCaption: IStringVO?,
        val btnUrl: String?,
        val autoDismissTimerMillis: Long
    ): InAppMessagePopupVO()

    data class MessageNotification(
        override val id: CompositeInAppMessageId,
        val title: IStringVO,
        val description: IStringVO,
        val attachment: Attachment?,
        val payload: BaseScreenPayload?,
        val autoDismissTimerMillis: Long
    ): InAppMessagePopupVO() {
        /**
         * An attachment is either a local File image or an IImageVO document, and matching on it
         * covers just these two cases.
         */
        sealed class Attachment {
            data class Image(val file: File): Attachment()
            data class Document(val imageVO: IImageVO): Attachment()
        }
    }

    /**
     * Unlike the other variants that have a payload, this one requires it to be non-null.
     */
    data class DefaultNotification(
        override val id: CompositeInAppMessageId,
        val title: IStringVO?,
        val description: IStringVO?,
        val iconKind: IconKind?,
        val btnCaption: IStringVO?,
        val payload: BaseScreenPayload,
        val btnUrl: String?,
        val imageUrl: IImageVO?,
        val autoDismissTimerMillis: Long,
        val lockTimerMillis: Long?
    ): InAppMessagePopupVO()

    /**
     * Here btnCaption is a plain String, whereas Rewarding and DefaultNotification use a nullable
     * IStringVO.
     */
    data class Dialog(
        override val id: CompositeInAppMessageId,
        val title: IStringVO?,
        val description: IStringVO?,
        val btnCaption: String?,
        val btnUrl: String?,
        val lockTimerMillis: Long?,
        val autoDismissTimerMillis: Long,
    ): InAppMessagePopupVO()
}
