/*
 * Builds, in code, an attachment thumbnail tile: a bordered card holding a 48dp preview and a
 * one-line file name, with a remove button at its top-end corner and an error badge laid over it.
 * Callers set the two callbacks, then call viewObject for each bind. That call loads the image,
 * toggles the loading and retry overlays from the status, and resizes the preview by file type. It
 * also dims the card on error and rewires both click handlers to the bound file.
 */
package com.meldalor.core.support.impl.fon.ui.widget.chat.attachment

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.increaseHitRect
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ImageManager
import com.meldalor.core.support.api.ui.preview.PreviewFileType
import com.meldalor.core.support.api.ui.vo.attachment.ChatAttachmentStatus
import com.meldalor.core.support.api.ui.vo.attachment.ChatAttachmentVO
import com.meldalor.core.support.fon.R
import com.meldalor.core.uikit.widgets.fancyprogressbar.FancyProgressBar
import com.google.android.material.textview.MaterialTextView
import java.io.File

class ChatAttachmentWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mainContainer: FrameLayout
    private val contentContainer: RelativeLayout
    private val innerContainer: FrameLayout
    private val removeButton: AppCompatImageView

    /**
     * These overlays cover the preview box while loading or after a failed load; the error overlay
     * is also the retry click target.
     */
    private val loadingContainer: FrameLayout
    private val errorReloadContainer: FrameLayout
    private val imageView: AppCompatImageView
    private val imageTitle: TextView
    private val errorImage: AppCompatImageView

    /**
     * Kept nullable and read only when a click happens, so setting or clearing a callback takes
     * effect without binding again.
     */
    private var onRemoveClickListener: ((file: File) -> Unit)? = null
    private var onRetryClickListener: ((file: File) -> Unit)? = null

    init {
        mainContainer = FrameLayout(context).apply {
            // The top and end margins leave room at the card's corner for removeButton, which the
            // outer frame places at TOP|END so it straddles that corner.
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.START or Gravity.BOTTOM
                topMargin = dip(6.4f)
                marginEnd = dip(6.4f)
                bottomMargin = dip(8)
            }
            setBackgroundColor(context.getColorAttr(R.attr.color_white_100))
            // The rounded 1dp stroke is set as foreground, so it draws on top of the card's
            // content rather than under it.
            foreground = GradientDrawable().apply {
                cornerRadius = dip(4).toFloat()
                setStroke(
                    dip(1),
                    IColorVO.Attribute(R.attr.color_grey_500_40).get(context)
                )
            }
            clipToOutline = true
            outlineProvider = ViewOutlineProvider.BACKGROUND
        }

        contentContainer = RelativeLayout(context).apply {
            // A fixed 64dp square centred in the card, with innerContainer pinned to its top and
            // imageTitle to its bottom.
            layoutParams = LayoutParams(dip(64), dip(64)).apply {
                gravity = Gravity.CENTER
            }
        }

        innerContainer = FrameLayout(context).apply {
            layoutParams = RelativeLayout.LayoutParams(dip(48), dip(48)).apply {
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
            // The rounded background gives clipToOutline a rounded outline, which clips the
            // preview and overlays.
            background = GradientDrawable().apply {
                cornerRadius = dip(4).toFloat()
            }
            clipToOutline = true
            outlineProvider = ViewOutlineProvider.BACKGROUND
        }

        removeButton = AppCompatImageView(context).apply {
            layoutParams = LayoutParams(dip(REMOVE_ICON_SIZE_DP), dip(REMOVE_ICON_SIZE_DP)).apply {
                gravity = Gravity.TOP or Gravity.END
            }
            setImageResource(R.drawable.ic_attachment_remove)
            ImageViewCompat.setImageTintList(
                this,
                ColorStateList.valueOf(IColorVO.Attribute(R.attr.color_grey_900_100).get(context))
            )
            // A raised z draws the button above the card and the error badge.
            z = 2f
        }

        // A semi-opaque white veil with a centred 16dp spinner; children added without params get
        // FrameLayout's default MATCH_PARENT size.
        loadingContainer = FrameLayout(context).apply {
            addView(
                View(context).apply {
                    setBackgroundColor(IColorVO.Attribute(R.attr.color_white_80).get(context))
                }
            )
            addView(
                FancyProgressBar(context).apply {
                    layoutParams = LayoutParams(dip(16), dip(16)).apply {
                        gravity = Gravity.CENTER
                    }
                    setColor(IColorVO.Attribute(R.attr.color_grey_900_100).get(context))
                }
            )
            // z = 1 keeps this overlay above imageView, which is added to innerContainer after it
            // and would otherwise draw on top.
            z = 1f
        }

        errorReloadContainer = FrameLayout(context).apply {
            addView(
                View(context).apply {
                    setBackgroundColor(IColorVO.Attribute(R.attr.color_white_80).get(context))
                }
            )
            addView(
                AppCompatImageView(context).apply {
                    layoutParams = LayoutParams(dip(18), dip(18)).apply {
                        gravity = Gravity.CENTER
                    }
                    setImageResource(R.drawable.ic_attachment_reload)
                    ImageViewCompat.setImageTintList(
                        this,
                        ColorStateList.valueOf(IColorVO.Attribute(R.attr.color_grey_900_100).get(context))
                    )
                }
            )
            // Raised for the same reason as loadingContainer; viewObject keeps the two overlays
            // from showing together.
            z = 1f
        }

        imageView = AppCompatImageView(context).apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }

        imageTitle = MaterialTextView(context).apply {
            TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Medium_10_ColorGrey_900_100)
            gravity = Gravity.CENTER
            // One line
            isSingleLine = true
            // Ellipsize in the middle when the file name is too long to fit
            ellipsize = TextUtils.TruncateAt.MIDDLE
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
        }

        errorImage = AppCompatImageView(context).apply {
            layoutParams = LayoutParams(dip(20), dip(20)).apply {
                // With the 20dp badge, these margins total 88dp on each axis, so under
                // WRAP_CONTENT the badge sets a floor on the widget's size.
                setMargins(dip(30), dip(30), dip(38), dip(38))
            }
            setImageResource(R.drawable.ic_attachment_error)
        }

        // Inside innerContainer the overlays are added before imageView, so only their z values
        // keep them visible above it; errorImage and removeButton go last in the outer frame.
        addView(mainContainer)
        mainContainer.addView(contentContainer)
        contentContainer.addView(innerContainer)
        contentContainer.addView(imageTitle)
        innerContainer.addView(loadingContainer)
        innerContainer.addView(errorReloadContainer)
        innerContainer.addView(imageView)
        addView(errorImage)
        addView(removeButton)
    }

    /**
     * Copies only width and height from the given params into this frame's LayoutParams and sets a
     * 4dp margin on every side, so any margins or gravity in the argument are dropped.
     */
    fun layoutParams(layoutParams: ViewGroup.LayoutParams) {
        setLayoutParams(
            LayoutParams(layoutParams).apply {
                setMargins(dip(4), dip(4), dip(4), dip(4))
            }
        )
    }

    fun onRetryClickListener(callback: ((file: File) -> Unit)?) {
        onRetryClickListener = callback
    }

    fun onRemoveClickListener(callback: ((file: File) -> Unit)?) {
        onRemoveClickListener = callback
    }

    fun viewObject(viewObject: ChatAttachmentVO) {
        removeButton.increaseHitRect(dip(4), this)

        ImageManager.into(imageView, viewObject.image)

        // SUCCESS hides both overlays, while LOADING and ERROR each show one and hide the other.
        // Visibility is written only when it differs, and any other status leaves the overlays as
        // the previous bind left them.
        when (viewObject.status) {
            ChatAttachmentStatus.LOADING -> {
                if (!loadingContainer.isVisible) {
                    loadingContainer.visibility = View.VISIBLE
                }
                if (!errorReloadContainer.isGone) {
                    errorReloadContainer.visibility = View.GONE
                }
            }
            ChatAttachmentStatus.SUCCESS -> {
                if (!errorReloadContainer.isGone) {
                    errorReloadContainer.visibility = View.GONE
                }
                if (!loadingContainer.isGone) {
                    loadingContainer.visibility = View.GONE
                }
            }
            ChatAttachmentStatus.ERROR -> {
                if (!errorReloadContainer.isVisible) {
                    errorReloadContainer.visibility = View.VISIBLE
                }
                if (!loadingContainer.isGone) {
                    loadingContainer.visibility = View.GONE
                }
            }
            else -> {}
        }

        // IMAGE previews fill the 48dp box edge to edge; any other type shows as a centred 40dp
        // image with a 4dp border. Fresh params are assigned on each bind, so changing type
        // between binds resets the size.
        when (viewObject.previewFileType) {
            PreviewFileType.IMAGE -> {
                imageView.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            else -> {
                imageView.layoutParams = LayoutParams(dip(40), dip(40)).apply {
                    gravity = Gravity.CENTER
                }
            }
        }

        // hasError is separate from status: it fades the whole card to 20% opacity and shows the
        // corner badge, and a later bind without it restores both.
        if (viewObject.hasError) {
            mainContainer.alpha = 0.2f
            if (!errorImage.isVisible) {
                errorImage.visibility = View.VISIBLE
            }
        } else {
            mainContainer.alpha = 1.0f
            if (!errorImage.isGone) {
                errorImage.visibility = View.GONE
            }
        }

        // Shows only the file's last path segment; a long name is cut in the middle by the
        // single-line setup.
        imageTitle.text = viewObject.file.name
        // Both handlers are replaced on each bind and capture this viewObject's file, so a click
        // reports the file currently shown.
        removeButton.setOnClickListener {
            onRemoveClickListener?.invoke(viewObject.file)
        }
        errorReloadContainer.setOnClickListener {
            onRetryClickListener?.invoke(viewObject.file)
        }
    }

    companion object {
        /**
         * Side length of the square remove button, in dp.
         */
        private const val REMOVE_ICON_SIZE_DP = 16
    }
}
