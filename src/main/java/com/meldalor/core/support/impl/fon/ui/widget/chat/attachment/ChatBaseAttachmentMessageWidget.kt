/*
 * Draws a chat bubble for a file attachment: one rounded, bordered container that is rebuilt from
 * scratch each time the item's state changes. renderAttachment picks one of three draw methods for
 * the Loading, NotLoaded or Downloaded item. Each of them clears the container, sets its
 * background, adds a row (or an image preview) and wires the container click to the matching
 * listener property. Listeners are read only when a click happens, so they may be set before or
 * after rendering. Subclasses supply getMessageGravity, which is read once during construction to
 * place the container.
 */
package com.meldalor.core.support.impl.fon.ui.widget.chat.attachment

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.setPadding
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat

import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ImageManager
import com.meldalor.core.support.api.domain.ChatAttachmentMessageItem
import com.meldalor.core.support.api.domain.ChatAttachmentMessageItemDeliveryStatus
import com.meldalor.core.support.api.ui.preview.PreviewFileType
import com.meldalor.core.support.fon.R
import com.meldalor.core.uikit.widgets.fancyprogressbar.FancyProgressBar
import com.google.android.material.textview.MaterialTextView

import java.io.File

abstract class ChatBaseAttachmentMessageWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Called with the item when a NotLoaded container is clicked; while it is null, the click does
     * nothing.
     */
    var onDownloadClickListener: ((ChatAttachmentMessageItem.NotLoaded) -> Unit)? = null
    /**
     * Receives the Downloaded item's file when its container is clicked.
     */
    var onOpenFileClickListener: ((File) -> Unit)? = null
    /**
     * Called from the error overlay that the NotLoaded and Downloaded states add when the delivery
     * status is ERROR.
     */
    var onErrorClickListener: ((ChatAttachmentMessageItem) -> Unit)? = null

    /**
     * Read by the container initializer while the base class is still being constructed, before
     * subclass properties exist, so an override must return a value that needs no subclass state,
     * as both constant overrides here do.
     */
    abstract fun getMessageGravity(): Int

    /**
     * These backgrounds are shared across re-renders: Loading swaps in bgGrey, so each draw method
     * must set the background again.
     */
    private val bgWhite = GradientDrawable().apply {
        cornerRadius = dip(4).toFloat()
        setColor(IColorVO.Attribute(R.attr.color_white_100).get(context))
    }
    private val bgGrey = GradientDrawable().apply {
        cornerRadius = dip(4).toFloat()
        setColor(IColorVO.Attribute(R.attr.color_grey_500_40).get(context))
    }

    /**
     * Fixed height shared by the container and every row; it is also the side of the square image
     * preview.
     */
    private val maxContainerHeight = dip(62)
    /**
     * maxWidth caps the bubble's width, the stroked foreground draws the border above the
     * children, and clipToOutline clips content such as the image preview to the rounded
     * background.
     */
    private val container = BoundedFrameLayout(context).also {
        it.background = bgWhite
        it.foreground = GradientDrawable().apply {
            cornerRadius = it.dip(4).toFloat()
            setStroke(it.dip(1), IColorVO.Attribute(R.attr.color_grey_500_40).get(context))
        }
        it.clipToOutline = true
        it.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            maxContainerHeight
        ).also { lp ->
            lp.gravity = getMessageGravity()
            lp.marginStart = it.dip(16)
            lp.marginEnd = it.dip(16)
        }
        it.maxWidth = it.dip(280)
    }

    init {
        addView(container)
    }

    /**
     * The when covers the three subtypes, and every branch replaces the previous content, so the
     * same widget can show an item's successive states.
     */
    fun renderAttachment(item: ChatAttachmentMessageItem) {
        when (item) {
            is ChatAttachmentMessageItem.Loading -> drawLoadingState(item)
            is ChatAttachmentMessageItem.NotLoaded -> drawNotLoadedState(item)
            is ChatAttachmentMessageItem.Downloaded -> drawDownloadedState(item)
        }
    }

    private fun drawNotLoadedState(item: ChatAttachmentMessageItem.NotLoaded) {
        // Old views must be removed, otherwise rows from earlier renders would stack up.
        container.removeAllViews()
        container.background = bgWhite

        val row = LinearLayout(context).also {
            it.setPadding(it.dip(12))
            it.layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                maxContainerHeight
            )
            it.orientation = LinearLayout.HORIZONTAL
            it.dividerDrawable = it.context.getDrawable(R.drawable.space_w_8)
            // SHOW_DIVIDER_MIDDLE draws the spacer only between children, so a row with a single
            // child gets no gap.
            it.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            it.gravity = Gravity.CENTER
        }

        // This 40dp frame lets the error icon sit on top of the file icon.
        val contentButton = FrameLayout(context).also {
            it.layoutParams = LinearLayout.LayoutParams(it.dip(40), it.dip(40))

            val icon = AppCompatImageView(it.context).also {
                it.layoutParams = LinearLayout.LayoutParams(it.dip(40), it.dip(40))
                it.setImageResource(R.drawable.ic_attachment_file)
                ImageViewCompat.setImageTintList(
                    it,
                    ColorStateList.valueOf(IColorVO.Attribute(R.attr.color_grey_700_40).get(it.context))
                )
            }
            it.addView(icon)

            // Only ERROR adds the overlay; because the overlay has its own click listener, it
            // takes the tap, so onErrorClickListener fires instead of the download listener.
            when (item.deliveryStatus) {
                ChatAttachmentMessageItemDeliveryStatus.ERROR -> {
                    val retry = ImageView(it.context).also {
                        // The 5dp padding on each side shrinks the glyph to 30dp inside its 40dp
                        // box.
                        val p1 = it.dip(5)
                        it.layoutParams = LayoutParams(it.dip(40), it.dip(40)).also {
                            it.gravity = Gravity.CENTER
                        }
                        it.setPadding(p1, p1, p1, p1)
                        it.setImageResource(R.drawable.ic_attachment_error)
                        it.setOnClickListener {
                            onErrorClickListener?.invoke(item)
                        }
                    }
                    it.addView(retry)
                }
                else -> {}
            }
        }
        row.addView(contentButton)

        // A null name leaves the row with only the icon.
        item.fileName?.also {
            val text = MaterialTextView(context).also {
                TextViewCompat.setTextAppearance(
                    it,
                    R.style.Widget_Betting_Text_Medium_16_ColorGrey_900_100
                )
                it.text = item.fileName
                it.isSingleLine = true
                // The middle ellipsis keeps both the start and the end of a long file name
                // visible.
                it.ellipsize = TextUtils.TruncateAt.MIDDLE
            }
            row.addView(text)
        }
        container.addView(row)
        container.setOnClickListener {
            onDownloadClickListener?.invoke(item)
        }
    }

    /**
     * A grey bubble with a 16dp progress indicator and the optional name.
     */
    private fun drawLoadingState(item: ChatAttachmentMessageItem.Loading) {
        container.removeAllViews()
        container.background = bgGrey

        val row = LinearLayout(context).also {
            it.setPadding(it.dip(12))
            it.layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                maxContainerHeight
            )
            it.orientation = LinearLayout.HORIZONTAL
            it.dividerDrawable = it.context.getDrawable(R.drawable.space_w_16)
            it.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            it.gravity = Gravity.CENTER
        }

        val progress = FancyProgressBar(context).also {
            it.layoutParams = LayoutParams(it.dip(16), it.dip(16)).also {
                it.gravity = Gravity.CENTER
            }
            it.setColor(IColorVO.Attribute(R.attr.color_grey_900_100).get(it.context))
        }
        row.addView(progress)

        item.fileName?.also {
            val text = MaterialTextView(context).also {
                TextViewCompat.setTextAppearance(
                    it,
                    R.style.Widget_Betting_Text_Medium_16_ColorGrey_900_100
                )
                it.text = item.fileName
                it.isSingleLine = true
                it.ellipsize = TextUtils.TruncateAt.MIDDLE
            }
            row.addView(text)
        }
        container.addView(row)
        // Drops the listener left by an earlier state, so clicks while loading reach no callback.
        container.setOnClickListener(null)
    }

    private fun drawDownloadedState(item: ChatAttachmentMessageItem.Downloaded) {
        container.removeAllViews()
        container.background = bgWhite

        // Only IMAGE gets a preview; every other file type falls through to the icon-and-name row.
        if (item.fileType == PreviewFileType.IMAGE) {
            val imagePreview = AppCompatImageView(context).also {
                // The preview is a 62dp square that is cropped to fill without distortion.
                it.layoutParams = ViewGroup.LayoutParams(maxContainerHeight, maxContainerHeight)
                ImageManager.into(it, item.file)
                it.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            container.addView(imagePreview)
        } else {
            val row = LinearLayout(context).also {
                it.setPadding(it.dip(12))
                it.layoutParams = LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    maxContainerHeight
                )
                it.orientation = LinearLayout.HORIZONTAL
                it.dividerDrawable = it.context.getDrawable(R.drawable.space_w_8)
                it.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                it.gravity = Gravity.CENTER
            }

            val icon = AppCompatImageView(context).also {
                it.layoutParams = LinearLayout.LayoutParams(it.dip(40), it.dip(40))
                it.setImageResource(R.drawable.ic_attachment_file)
                ImageViewCompat.setImageTintList(
                    it,
                    ColorStateList.valueOf(IColorVO.Attribute(R.attr.color_grey_700_40).get(it.context))
                )
            }
            row.addView(icon)
            val text = MaterialTextView(context).also {
                TextViewCompat.setTextAppearance(
                    it,
                    R.style.Widget_Betting_Text_Medium_16_ColorGrey_900_100
                )
                it.text = item.fileName
                it.isSingleLine = true
                it.ellipsize = TextUtils.TruncateAt.MIDDLE
            }
            row.addView(text)
            container.addView(row)
        }
        // Set after either branch, so the preview and the row both open the file.
        container.setOnClickListener {
            onOpenFileClickListener?.invoke(item.file)
        }

        // This overlay goes straight into the container, centered over the preview or the row,
        // because this state has no icon frame; it takes the tap itself, so onErrorClickListener
        // fires instead of the open-file listener.
        when (item.deliveryStatus) {
            ChatAttachmentMessageItemDeliveryStatus.ERROR -> {
                val retry = ImageView(context).also {
                    val p1 = it.dip(5)
                    it.layoutParams = LayoutParams(it.dip(40), it.dip(40)).also {
                        it.gravity = Gravity.CENTER
                    }
                    it.setPadding(p1, p1, p1, p1)
                    it.setImageResource(R.drawable.ic_attachment_error)
                    it.setOnClickListener {
                        onErrorClickListener?.invoke(item)
                    }
                }
                container.addView(retry)
            }
            else -> {}
        }
    }
}
