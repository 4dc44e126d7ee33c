/*
 * Extension helpers for Android views and fragments cover three areas: show/hide animations, size
 * callbacks that wait for the first layout pass, and image loading through Glide. The slide and
 * fade helpers animate through ViewCompat.animate; slideFromBottom, slideOffToBottom and fadeOut
 * also accept a non-positive duration, which applies the final state at once. width, height and
 * executeAfterLayout all go through onMeasure, which defers the callback until the view has a
 * size. The scroll listener and the app-bar listener turn scroll offsets into a visibility flag or
 * a translation.
 */
package com.meldalor.utils

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.meldalor.R
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.functions.Consumer

fun Fragment.getColor(@ColorRes color: Int): Int =
    ContextCompat.getColor(requireContext(), color)


/**
 * Reports `false` on any downward scroll and `true` once an upward scroll exceeds
 * [threshold] percent of the list height.
 */
fun hideShowScrollListener(
    consumer: Consumer<Boolean>,
    threshold: Double = 0.0
): RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The division is on integers before the multiply, so with height 250 and threshold 10 the
        // value is 10 * 2 = 20 px; for lists under 100 px tall it is 0, so any upward scroll
        // reports true.
        val thresholdValue = threshold * (recyclerView.height / 100)
        // Upward scrolls at or below the threshold, and dy of 0, report nothing.
        when {
            dy > 0 -> consumer.accept(false)
            dy < -thresholdValue -> consumer.accept(true)
        }
    }
}

@Deprecated(
    "Moved to core-android module",
    ReplaceWith("com.meldalor.resources.android.ext.ui.setSelectableBackground")
)
fun View.setSelectableBackground() {
    val tv = TypedValue()
    context.theme.resolveAttribute(R.attr.selectableItemBackground, tv, true)
    isClickable = true
    setBackgroundResource(tv.resourceId)
}

fun View.setScaleXY(scale: Float) {
    scaleX = scale
    scaleY = scale
}

fun View.slideFromBottom(duration: Long, onShown: (() -> Unit)? = null) {
    // With no positive duration, the view is placed at once and the callback runs immediately.
    if (duration <= 0) {
        translationY = 0f
        onShown?.invoke()
    } else {
        // The view jumps to one full height below its resting place before the animation
        // starts, then slides up to 0, so the start position does not depend on its
        // earlier translation.
        translationY = height.toFloat()
        ViewCompat.animate(this)
            .translationY(0f)
            .setDuration(duration)
            .withStartAction {
                // The callback fires when the slide begins, not when it ends.
                onShown?.invoke()
            }
            .start()
    }
}

fun View.slideOffToBottom(duration: Long, peekHeightPx: Int = 0, onHidden: (() -> Unit)? = null) {
    // The view moves down by its height less the peek, so with height 300 and peek 40 it moves 260
    // px and its top 40 px stay within the original bounds.
    val to = height.toFloat() - peekHeightPx

    if (duration <= 0) {
        translationY = to
        onHidden?.invoke()
    } else {
        ViewCompat.animate(this)
            .translationY(to)
            .setDuration(duration)
            .withEndAction { onHidden?.invoke() }
            .start()
    }
}

fun View.fadeIn(duration: Long) {
    // A visible view animates only if it is not yet fully opaque. A hidden view is first made
    // transparent and visible, so the fade always starts from 0.
    val shouldAnimate = when {
        visibility == View.VISIBLE -> alpha != 1f
        else -> {
            alpha = 0f
            visibility = View.VISIBLE
            true
        }
    }

    if (shouldAnimate) {
        ViewCompat.animate(this)
            .alpha(1f)
            .setDuration(duration)
            .setListener(null)
            .start()
    }
}

fun View.fadeOut(duration: Long, terminalVisibility: Int) {
    // A view already at the target visibility is left as it is. Otherwise alpha reaches 0 before
    // the visibility changes, and alpha stays 0 afterwards.
    if (visibility != terminalVisibility) {
        ViewCompat.animate(this)
            .alpha(0f)
            .setDuration(duration)
            .setListener(object : ViewPropertyAnimatorListener {
                override fun onAnimationStart(view: View) = Unit

                override fun onAnimationCancel(view: View) = Unit

                override fun onAnimationEnd(view: View) {
                    visibility = terminalVisibility
                }

            })
            .start()
    }
}

fun View.onMeasure(function: (width: Int, height: Int) -> Unit) {
    // A view with both sides 0 is treated as not yet laid out, so the callback waits for the next
    // layout pass.
    if (width == 0 && height == 0) {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so the callback runs once per call.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                function(width, height)
            }
        })
    } else {
        function(width, height)
    }
}

fun View.width(function: (width: Int) -> Unit) {
    onMeasure { width: Int, _: Int ->
        function(width)
    }
}

fun View.height(function: (height: Int) -> Unit) {
    onMeasure { _: Int, height: Int ->
        function(height)
    }
}

/**
 * The callback runs either right away or after the next global layout, using the same rule as
 * onMeasure.
 */
fun View.executeAfterLayout(function: () -> Unit) {
    onMeasure { _: Int, _: Int ->
        function()
    }
}

fun View.stickInCenter(appBarLayout: AppBarLayout) {
    // The verticalOffset is 0 when the bar is expanded and negative as it collapses. With a 200 px
    // bar at offset -80, the view shifts 60 px, the middle of the bar's visible part.
    appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        translationY = (appBarLayout.height + verticalOffset) / 2f
    })
}

@Deprecated(
    "Deprecated in favor of a method from core utils",
    ReplaceWith("com.meldalor.resources.android.ext.ui.setTextOrMakeGone")
)
fun TextView.setTextOrMakeGone(text: CharSequence?) {
    when {
        // isEmpty is true for null and for length 0. In that case the old text is kept and only
        // the visibility changes.
        TextUtils.isEmpty(text) -> {
            if (!isGone) {
                visibility = View.GONE
            }
        }
        else -> {
            this.text = text
            if (!isVisible) {
                visibility = View.VISIBLE
            }
        }
    }
}

fun Collection<View>.setOnClickListener(action: (View) -> Unit) {
    // Every view gets its own listener, and each one passes the clicked view to the same action.
    forEach { it.setOnClickListener { action(it) } }
}

@SuppressLint("CheckResult")
fun ImageView.loadImage(
    url: String,
    @DrawableRes fallbackResId: Int? = null,
    transformation: (() -> BitmapTransformation)? = null,
    placeholderResId: Int? = null
) {
    val drawable = Glide.with(context).load(url)
    if (fallbackResId != null) {
        // The fallback resource is loaded as an error request if the url load fails.
        drawable.error(Glide.with(context).load(fallbackResId))
    }
    // The transformation factory is invoked once per call. Without one, default options are used.
    val options = transformation?.let { RequestOptions.bitmapTransform(transformation.invoke()) }
        ?: RequestOptions()
    placeholderResId?.let { options.placeholder(it) }
    drawable
        .apply(options)
        .addListener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide continue its normal failure handling.
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // Any tint on the ImageView is cleared once an image is ready, so a tint used with
                // the placeholder or fallback does not color the loaded image.
                ImageViewCompat.setImageTintList(this@loadImage, null)
                // Returning false leaves it to Glide to put the drawable into the view.
                return false
            }
        }).into(this)
}
