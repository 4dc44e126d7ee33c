/*
 * Draws one chat attachment tile: a rounded, outlined inner frame holding the preview image with
 * loading and error overlays, plus a remove button pinned to the top-end corner. The whole view
 * tree is built once in init, and viewObject then binds a ChatAttachmentVO by loading its image,
 * switching overlays from the status, resizing the image by preview type and wiring taps to the
 * attachment file. The click lambdas look up the stored callbacks only when tapped, so listeners
 * may be set before or after binding.
 */
package com.meldalor.chat.ui.widget.attachment

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat

import com.welmedor.fancyprogressbar.FancyProgressBar
import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.extension.ui.increaseHitRect
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.image.ImageManager
import com.meldalor.utils.preview.PreviewFileType

import java.io.File

class ChatAttachmentWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inset 4 dp on every side, which leaves room for the 16 dp remove button to overhang its
     * corner; it clips everything inside it to the rounded background.
     */
    private val innerContainer: FrameLayout
    private val loadingContainer: FrameLayout
    private val errorReloadContainer: FrameLayout
    private val imageView: AppCompatImageView
    private val removeButton: AppCompatImageView

    /**
     * Both callbacks start as no-ops, so taps before a listener is set do nothing.
     */
    private var onRetryClickListener: (File) -> Unit = {}

    private var onRemoveClickListener: (File) -> Unit = {}

    init {

        innerContainer = FrameLayout(context).apply {
            layoutParams = MarginLayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                val margin = dip(4)
                setMargins(margin, margin, margin, margin)
            }
            background = GradientDrawable().apply {
                cornerRadius = dip(4).toFloat()
            }
            // The stroke lives in the foreground so the 1 dp outline is drawn over the image and
            // overlays instead of being covered by them.
            foreground = GradientDrawable().apply {
                cornerRadius = dip(4).toFloat()
                setStroke(dip(1), ColorVO.Attribute(R.attr.color_500_a40).get(context))
            }
            // Clipping to the background outline rounds the corners of the image and both overlays
            // as well.
            clipToOutline = true
            outlineProvider = ViewOutlineProvider.BACKGROUND
        }

        removeButton = AppCompatImageView(context).apply {
            layoutParams = LayoutParams(dip(16), dip(16)).apply {
                gravity = Gravity.TOP or Gravity.END
            }
            setImageResource(R.drawable.ic_attachment_remove)
            ImageViewCompat.setImageTintList(
                this,
                ColorStateList.valueOf(ColorVO.Attribute(R.attr.color_900).get(context))
            )
            // A z of 2 keeps the button above the inner container, which stays at the default z of
            // 0.
            z = 2f
        }

        loadingContainer = FrameLayout(context).apply {
            // Added without layout params, so the FrameLayout default of MATCH_PARENT makes this
            // dim backdrop fill the overlay behind the spinner.
            addView(View(context).apply {
                setBackgroundColor(ColorVO.Attribute(R.attr.color_100_a80).get(context))
            })

            addView(FancyProgressBar(context).apply {
                layoutParams = LayoutParams(dip(16), dip(16)).apply {
                    gravity = Gravity.CENTER
                }
                setColor(ColorVO.Attribute(R.attr.color_900).get(context))
            })
            // The image is added to the inner container after the overlays and would otherwise
            // draw on top; a z of 1 lifts the overlay above it.
            z = 1f
        }

        errorReloadContainer = FrameLayout(context).apply {
            addView(View(context).apply {
                setBackgroundColor(ColorVO.Attribute(R.attr.color_100_a80).get(context))
            })

            addView(AppCompatImageView(context).apply {
                layoutParams = LayoutParams(dip(18), dip(18)).apply {
                    gravity = Gravity.CENTER
                }
                setImageResource(R.drawable.ic_attachment_reload)
                ImageViewCompat.setImageTintList(
                    this,
                    ColorStateList.valueOf(ColorVO.Attribute(R.attr.color_900).get(context))
                )
            })
            // Same z of 1 as the loading overlay, so this one also draws above the image.
            z = 1f
        }

        imageView = AppCompatImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }

        addView(innerContainer)
        innerContainer.addView(loadingContainer)
        innerContainer.addView(errorReloadContainer)
        innerContainer.addView(imageView)
        addView(removeButton)
    }

    fun layoutParams(layoutParams: ViewGroup.LayoutParams) {
        this.layoutParams = layoutParams
    }

    fun onRetryClickListener(callback: (File) -> Unit) {
        onRetryClickListener = callback
    }

    fun onRemoveClickListener(callback: (File) -> Unit) {
        onRemoveClickListener = callback
    }

    /**
     * Can be called again with new data; each call replaces the image, overlay visibility, image
     * size and both click handlers from the previous bind.
     */
    fun viewObject(viewObject: ChatAttachmentVO) {

        removeButton.increaseHitRect(dip(4), this)

        ImageManager.into(imageView, viewObject.image)

        // LOADING leaves only the loading overlay visible, ERROR only the error overlay, and
        // SUCCESS hides both; each visibility check skips an assignment that would change nothing.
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
        }

        // IMAGE previews fill the tile; every other type gets a centered 40 by 40 dp image, so the
        // dimmed backdrop shows around it.
        when (viewObject.previewFileType) {
            PreviewFileType.IMAGE -> {
                imageView.layoutParams = LayoutParams(MATCH_PARENT, MATCH_PARENT)
            }

            else -> {
                imageView.layoutParams =
                    LayoutParams(dip(40), dip(40)).apply { gravity = Gravity.CENTER }
            }
        }

        // The handler captures this bind's file, so a rebound widget reports the file it was last
        // given.
        removeButton.setOnClickListener {
            onRemoveClickListener(viewObject.file)
        }

        // Retry is reachable only through the error overlay, and gone views take no clicks, so
        // taps trigger it only in the ERROR state.
        errorReloadContainer.setOnClickListener {
            onRetryClickListener(viewObject.file)
        }

    }

}
