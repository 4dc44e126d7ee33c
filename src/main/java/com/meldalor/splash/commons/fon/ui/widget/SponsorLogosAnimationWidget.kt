/*
 * Scrolls a horizontal strip of logos by animating the translationX of an inner view inside this
 * FrameLayout. Styled attributes are read in init into a SponsorLogosAnimationVO and applied
 * through acceptState. A caller then passes drawable ids to createAnimation, which draws them side
 * by side into one bitmap. If that bitmap fits the display width it is shown without motion;
 * otherwise it is tiled across a wider view and looped by one copy. stopAnimation pauses the loop
 * and returns the view's x, which can be passed back as startX to resume from the same place.
 */
package com.meldalor.splash.commons.fon.ui.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.createBitmap
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.drawable.toDrawable

import com.meldalor.splash.commons.fon.R

class SponsorLogosAnimationWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val animatedView: View
    /**
     * Milliseconds per item width of travel; each segment's duration multiplies it by how many
     * item widths that segment covers, so speed stays constant.
     */
    private var durationOneItemAnimation = 1000L
    /**
     * Kept so stopAnimation can pause it; stays null when the strip fits the screen and no
     * animator is built.
     */
    private var logosAnimation: Animator? = null

    @ColorInt
    private var gradientColorEnd = 0
    private var isEndScreenAnimation = false
    /**
     * 0 means the logo width is taken from the widget height in createAnimation.
     */
    private var animatedItemWidth = 0f

    init {
        inflate(context, R.layout.v_sponsor_logos_animation, this)
        animatedView = findViewById(R.id.animated_view)

        // createState uses the field initializers above as defaults for attributes the XML leaves
        // unset.
        context.theme
            .obtainStyledAttributes(attrs, R.styleable.SponsorLogosAnimationWidget, 0, 0)
            .apply { try { acceptState(createState(this)) } finally { recycle() } }
    }

    /**
     * Only stores values and invalidates; a running animation keeps its old settings until
     * createAnimation is called again.
     */
    fun acceptState(state: SponsorLogosAnimationVO) {
        gradientColorEnd = state.gradientColorEnd
        isEndScreenAnimation = state.isEndScreenAnimation
        animatedItemWidth = state.animatedItemWidth
        durationOneItemAnimation = state.durationOneItemAnimation.toLong()
        invalidate()
    }

    /**
     * Pausing keeps the animator, and x already includes translationX, so the result fits the
     * startX argument of createAnimation.
     */
    fun stopAnimation(): Float {
        logosAnimation?.pause()
        return animatedView.x
    }

    fun createAnimation(resIdList: List<Int>, startX: Float = 0f) {
        if (resIdList.isEmpty()) return

        // Read straight from layoutParams, so the widget needs an exact pixel height rather than a
        // match or wrap constant.
        val scrollHeight = layoutParams.height.toFloat()
        // Example: height 60 with no width attribute gives square 60x60 logo slots.
        if (animatedItemWidth == 0f) animatedItemWidth = scrollHeight
        setGradientDrawableColorEnd(gradientColorEnd)

        val bitmapFromResIdList = createBitmapFromResIdList(
            resIdList = resIdList,
            width = animatedItemWidth,
            height = scrollHeight,
        )
        // Compared against the full display width, not the widget's own width.
        val screenWidth = resources.displayMetrics.widthPixels
        val bitmapSourceWidth = bitmapFromResIdList.width

        // если список маленький, делаем не тайлинг, а одну картинку с логотипами
        if (bitmapSourceWidth <= screenWidth) {
            val viewLayoutParams = animatedView.layoutParams.apply { width = bitmapSourceWidth }
            animatedView.layoutParams = viewLayoutParams
            animatedView.background = bitmapFromResIdList.toDrawable(animatedView.resources)
        } else {
            // ширина view кратна исходной и не меньше двух её копий
            var bitmapWidth = bitmapSourceWidth
            // Grows to at least two copies and until the screen stays covered when the loop,
            // which starts at startX, has shifted by one copy, so no empty edge is exposed.
            // Example: source 1500, screen 1080, startX 0 gives 3000.
            do {
                bitmapWidth += bitmapSourceWidth
            } while (bitmapWidth < screenWidth + bitmapSourceWidth - startX)
            val bitmapForTiling = bitmapFromResIdList.toDrawable(resources).apply {
                setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
            }
            animatedView.background = bitmapForTiling

            val viewLayoutParams = animatedView.layoutParams.apply { width = bitmapWidth }
            animatedView.layoutParams = viewLayoutParams
            animatedView.x = startX

            // анимация на первый экран с логотипами сзади
            val firstAnimation = ObjectAnimator.ofFloat(
                animatedView,
                "translationX",
                startX + screenWidth.toFloat(),
                startX,
            ).apply {
                // Example: screen 1080, item 60, duration 1000 gives 18 × 1000 = 18000 ms; the
                // ratio is truncated, so an item wider than the screen yields 0 ms.
                duration = durationOneItemAnimation * (screenWidth.toFloat() / animatedItemWidth).toInt()
                interpolator = LinearInterpolator()
                repeatCount = 0
            }
            // анимация уезда логотипов в бесконечность
            val secondAnimation = ObjectAnimator.ofFloat(
                animatedView,
                "translationX",
                startX,
                startX + (-bitmapSourceWidth.toFloat()),
            ).apply {
                // Example: 5 logos at item width 60 give a source width of 5 × 84 = 420, and 420 /
                // 60 = 7, so each loop lasts 7000 ms.
                duration = durationOneItemAnimation * (bitmapSourceWidth.toFloat() / animatedItemWidth).toInt()
                interpolator = LinearInterpolator()
                repeatCount = ObjectAnimator.INFINITE
            }

            // In end-screen mode the strip first slides in from one screen width to the right,
            // then starts the endless loop.
            logosAnimation = if (isEndScreenAnimation) {
                AnimatorSet()
                    .apply { playSequentially(firstAnimation, secondAnimation) }
            } else {
                secondAnimation
            }
            logosAnimation?.start()
        }
    }

    private fun createBitmapFromResIdList(resIdList: List<Int>, width: Float, height: Float): Bitmap {
        // Each slot is 1.4 item widths wide, leaving a gap after every logo; example: width 60
        // gives paddedWidth 84.
        val imagePadding = 1.4
        val paddedWidth = (width.toDouble() * imagePadding).toInt()
        val bitmap = createBitmap(paddedWidth * resIdList.size, height.toInt())
        val canvas = Canvas(bitmap)
        // If a drawable can't be loaded, its slot stays blank, and later logos keep their
        // positions.
        resIdList.forEachIndexed { i, resId ->
            ResourcesCompat
                .getDrawable(resources, resId, context.theme)
                ?.toBitmap(width.toInt(), height.toInt())
                ?.let { canvas.drawBitmap(it, i * paddedWidth.toFloat(), 0f, null) }
        }

        return bitmap
    }

    /**
     * The colours are spread evenly, so the first two layers stay transparent up to their midpoint
     * and then shade into colorEnd; the drawable must have GradientDrawable layers at index 0 and
     * 1, or the casts throw.
     */
    private fun setGradientDrawableColorEnd(@ColorInt colorEnd: Int) {
        (ResourcesCompat.getDrawable(resources, R.drawable.bg_sponsors_icon, context.theme) as LayerDrawable).run {
            val gradientLeft = getDrawable(0) as GradientDrawable
            val gradientRight = getDrawable(1) as GradientDrawable
            val gradientColors = intArrayOf(
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                colorEnd
            )
            gradientLeft.colors = gradientColors
            gradientRight.colors = gradientColors
        }
    }

    /**
     * Each read falls back to the current field value, so the defaults are colour 0, false, 0f and
     * 1000 ms.
     */
    private fun createState(typedArray: TypedArray): SponsorLogosAnimationVO {
        val gradientColorEnd = typedArray
            .getColor(R.styleable.SponsorLogosAnimationWidget_slaw_gradientColorEnd, gradientColorEnd)
        val isEndScreenAnimation = typedArray
            .getBoolean(R.styleable.SponsorLogosAnimationWidget_slaw_isEndScreenAnimation, isEndScreenAnimation)
        val animatedItemWidth = typedArray
            .getDimension(R.styleable.SponsorLogosAnimationWidget_slaw_animatedItemWidth, animatedItemWidth)
        val durationOneItemAnimation = typedArray
            .getInteger(R.styleable.SponsorLogosAnimationWidget_slaw_durationOneItemAnimation, durationOneItemAnimation.toInt())

        return SponsorLogosAnimationVO(
            gradientColorEnd = gradientColorEnd,
            isEndScreenAnimation = isEndScreenAnimation,
            animatedItemWidth = animatedItemWidth,
            durationOneItemAnimation = durationOneItemAnimation,
        )
    }
}
