/*
 * Draws a chat attachment bubble inside one rounded, outlined container of fixed height, and
 * rebuilds the container's children for each state of ChatAttachmentMessageItem. Subclasses only
 * choose which side the bubble sits on, through getMessageGravity. renderAttachment passes the
 * item to one draw method. That method clears the container, sets its background, adds a new row
 * or image and replaces the click handler, so each call fully replaces the previous state. The
 * click handlers call the listener properties, so callers may assign the listeners before or after
 * rendering.
 */
package com.meldalor.chat.ui.widget.attachment

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.welmedor.fancyprogressbar.FancyProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.resource.ColorVO
import com.meldalor.chat.domain.model.ChatAttachmentMessageItem
import com.meldalor.core.ui.image.ImageManager
import com.meldalor.utils.preview.PreviewFileType
import com.google.android.material.textview.MaterialTextView
import java.io.File

abstract class ChatBaseAttachmentMessageWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    //region Listeners
    var onDownloadClickListener: (file: ChatAttachmentMessageItem.NotLoaded) -> Unit = {}
    /**
     * Called with the local file when a downloaded attachment is tapped. Like the download
     * listener, it is read at click time.
     */
    var onOpenFileClickListener: (file: File) -> Unit = {}
    //endregion

    private val bgWhite = GradientDrawable().apply {
        cornerRadius = dip(4).toFloat()
        setColor(ColorVO.Attribute(R.attr.color_100).get(context))
    }
    private val bgGrey = GradientDrawable().apply {
        cornerRadius = dip(4).toFloat()
        setColor(ColorVO.Attribute(R.attr.color_500_a40).get(context))
    }

    /**
     * Sets the fixed height of the container and of every row in it. A downloaded image is a
     * square of this size, 62 by 62 dp.
     */
    private val maxContainerHeight = dip(62)

    private val container = BoundedFrameLayout(context).apply {
        background = bgWhite
        // The stroke sits in the foreground, so the 1 dp outline is drawn above whatever child and
        // background the current state sets.
        foreground = GradientDrawable().apply {
            cornerRadius = dip(4).toFloat()
            setStroke(dip(1), ColorVO.Attribute(R.attr.color_500_a40).get(context))
        }
        // Clips children, such as a center-cropped image, to the rounded background's outline.
        clipToOutline = true
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            maxContainerHeight
        ).apply {
            // getMessageGravity runs here, inside the base constructor and before a subclass's own
            // fields are initialized. Implementations must therefore return a value without
            // touching subclass state.
            gravity = getMessageGravity()
        }
        // Bounds the container width. The single-line names below are ellipsized in the middle
        // when they do not fit.
        this.maxWidth = dip(280)
    }.also { addView(it) }

    /**
     * Gives the bubble's horizontal gravity inside this widget; it is read once, when the
     * container is built.
     */
    abstract fun getMessageGravity(): Int

    /**
     * Each state draws from scratch, so repeated calls leave only the latest state's views and
     * click handler.
     */
    fun renderAttachment(item: ChatAttachmentMessageItem) {
        when (item) {
            is ChatAttachmentMessageItem.Loading -> drawLoadingState(item)
            is ChatAttachmentMessageItem.NotLoaded -> drawNotLoadedState(item)
            is ChatAttachmentMessageItem.Downloaded -> drawDownloadedState(item)
        }
    }

    /**
     * Shows a tinted file icon and, when present, the file name. A tap passes this exact item to
     * the download listener.
     */
    private fun drawNotLoadedState(item: ChatAttachmentMessageItem.NotLoaded) {
        container.removeAllViews()
        container.background = bgWhite

        container.addView(LinearLayout(context).apply {
            setPadding(dip(12), dip(12), dip(12), dip(12))
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                maxContainerHeight
            )
            orientation = LinearLayout.HORIZONTAL
            dividerDrawable = context.getDrawable(R.drawable.space_w_8)
            // Middle dividers put the spacer only between children, so without a file name the
            // icon stands alone with no gap.
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            gravity = Gravity.CENTER

            addView(AppCompatImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(dip(40), dip(40))
                setImageResource(R.drawable.ic_attachment_file)
                ImageViewCompat.setImageTintList(
                    this,
                    ColorStateList.valueOf(ColorVO.Attribute(R.attr.color_700_a40).get(context))
                )
            })
            // A null name skips the text view entirely rather than adding an empty one.
            if (item.fileName != null) {
                addView(MaterialTextView(context).apply {
                    TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Medium)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    text = item.fileName
                    setSingleLine()
                    // MIDDLE keeps both ends of the name visible, so a long name ending in .pdf
                    // still shows .pdf.
                    ellipsize = TextUtils.TruncateAt.MIDDLE
                    setTextColor(ColorVO.Attribute(R.attr.color_900).get(context))
                })
            }
        })

        container.setOnClickListener { onDownloadClickListener(item) }
    }

    /**
     * A grey background and a 16 dp progress bar mark a download in progress. The file name
     * follows the same null rule as the not-loaded state.
     */
    private fun drawLoadingState(item: ChatAttachmentMessageItem.Loading) {
        container.removeAllViews()
        container.background = bgGrey

        container.addView(LinearLayout(context).apply {
            setPadding(dip(12), dip(12), dip(12), dip(12))
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                maxContainerHeight
            )
            orientation = LinearLayout.HORIZONTAL
            dividerDrawable = context.getDrawable(R.drawable.space_w_16)
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            gravity = Gravity.CENTER

            addView(FancyProgressBar(context).apply {
                layoutParams = LayoutParams(dip(16), dip(16)).apply {
                    gravity = Gravity.CENTER
                }
                setColor(ColorVO.Attribute(R.attr.color_900).get(context))
            })
            if (item.fileName != null) {
                addView(MaterialTextView(context).apply {
                    TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Medium)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    text = item.fileName
                    setSingleLine()
                    ellipsize = TextUtils.TruncateAt.MIDDLE
                    setTextColor(ColorVO.Attribute(R.attr.color_900).get(context))
                })
            }
        })

        // Drops the previous state's listener, so taps during loading reach neither callback.
        container.setOnClickListener(null)
    }

    /**
     * Images are shown as a preview of the local file, and other file types get the icon-and-name
     * row.
     */
    private fun drawDownloadedState(item: ChatAttachmentMessageItem.Downloaded) {
        container.removeAllViews()
        container.background = bgWhite

        if (item.fileType == PreviewFileType.IMAGE) {
            container.addView(AppCompatImageView(context).apply {
                // Square preview at the container height, center-cropped to fill it.
                layoutParams = ViewGroup.LayoutParams(maxContainerHeight, maxContainerHeight)
                ImageManager.into(this, item.file)
                scaleType = ImageView.ScaleType.CENTER_CROP
            })
        } else {
            container.addView(LinearLayout(context).apply {
                setPadding(dip(12), dip(12), dip(12), dip(12))
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    maxContainerHeight
                )
                orientation = LinearLayout.HORIZONTAL
                dividerDrawable = context.getDrawable(R.drawable.space_w_8)
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                gravity = Gravity.CENTER

                addView(AppCompatImageView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(dip(40), dip(40))
                    setImageResource(R.drawable.ic_attachment_file)
                    ImageViewCompat.setImageTintList(
                        this,
                        ColorStateList.valueOf(ColorVO.Attribute(R.attr.color_700_a40).get(context))
                    )
                })
                addView(MaterialTextView(context).apply {
                    TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Medium)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    text = item.fileName
                    setSingleLine()
                    ellipsize = TextUtils.TruncateAt.MIDDLE
                    setTextColor(ColorVO.Attribute(R.attr.color_900).get(context))
                })
            })
        }

        // Both branches open the same local file on tap.
        container.setOnClickListener { onOpenFileClickListener(item.file) }
    }
}
