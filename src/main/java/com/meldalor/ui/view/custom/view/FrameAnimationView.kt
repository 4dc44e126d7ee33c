/*
 * Plays a looping frame-by-frame animation in one child ImageView, taking each frame's drawable id
 * and duration from the FramesDataSource a subclass assigns. start resets to frame 0 and posts
 * LoadNextFrameRunnable. Each run shows the current frame, advances the shared nextFrame counter
 * and reposts itself after the frame's duration. stop, also called on window detach, removes the
 * pending run. While a bitmap is shown, the next frame is decoded into that same bitmap.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import androidx.annotation.DrawableRes
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import timber.log.Timber

/**
 * Draws sequence of frames supplied from [FramesDataSource]
 * @see FormatFramesDataSource
 */
open class FrameAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    //region Subtypes
    protected interface FramesDataSource {

        /**
         * Number of frames in one loop; used as the modulus that wraps the frame index back to 0.
         */
        val framesCount: Int
        @DrawableRes
        fun getFrameResourceId(context: Context, frameIndex: Int): Int
        fun getFrameDurationInMillis(context: Context, frameIndex: Int): Int
    }

    /**
     * Resolves frames by resource name: the format receives frameIndex plus indexOffset, e.g.
     * format "anim_%02d" with offset 1 turns frame 0 into the drawable named anim_01, and every
     * frame lasts frameDurationMillis.
     */
    protected inner class FormatFramesDataSource(
        private val resourceNameFormat: String,
        private val frameDurationMillis: Int,
        override val framesCount: Int,
        private val indexOffset: Int = 0
    ) : FramesDataSource {

        @DrawableRes
        override fun getFrameResourceId(context: Context, frameIndex: Int): Int {
            // getIdentifier returns 0 when no drawable with that name exists in the app package.
            return resources.getIdentifier(
                String.format(resourceNameFormat, frameIndex + indexOffset),
                "drawable",
                context.applicationInfo.packageName
            )
        }

        override fun getFrameDurationInMillis(context: Context, frameIndex: Int): Int {
            return frameDurationMillis
        }
    }

    private inner class LoadNextFrameRunnable : Runnable {

        override fun run() {
            val start = System.currentTimeMillis()
            val currentFrameIndex = nextFrame
            // Read before moveToNextFrame changes nextFrame, so the duration belongs to the frame
            // being shown now.
            val frameDurationInMillis = getFrameDurationInMillis(framesDataSource!!, currentFrameIndex)

            loadFrame(currentFrameIndex, moveToNextFrame())

            val workTime = System.currentTimeMillis() - start
            // Subtracts decode time so the frame keeps its length, e.g. 40 ms duration minus 15 ms
            // work posts after 25 ms; work longer than the duration clamps to 0 and reposts at
            // once.
            val delay = Math.max(frameDurationInMillis - workTime, 0L)
            animationHandler.postDelayed(this, delay)
        }

        private fun loadFrame(currentFrameIndex: Int, @DrawableRes currentFrameResId: Int) {
            val existingDrawable = imageView.drawable
            var bitmap: Bitmap? = null

            // Reuse is only tried once a bitmap is displayed, so the first frame and any failed
            // decode go through setImageResource instead.
            if (existingDrawable is BitmapDrawable) {
                try {
                    bitmap = BitmapFactory.decodeResource(
                        resources,
                        currentFrameResId,
                        getReusableBitmapOptions(existingDrawable.bitmap)
                    )
                } catch (e: Exception) {
                    Timber.e(e, "Failed to load bitmap for $currentFrameResId (frameIndex $currentFrameIndex)")
                }

            }

            if (bitmap != null) {
                imageView.setImageBitmap(bitmap)
            } else {
                imageView.setImageResource(currentFrameResId)
            }
        }
    }
    //endregion

    private val nextFrameRunnable = LoadNextFrameRunnable()
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, so frames
     * load on that thread.
     */
    private val animationHandler = Handler()

    protected val imageView: ImageView

    private var isRunning: Boolean = false
    private var reuseBitmapOptions: BitmapFactory.Options? = null

    protected var framesDataSource: FramesDataSource? = null
    private var nextFrame: Int = 0

    init {
        imageView = ImageView(context).also {
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
    }

    fun start() {
        // A second start while running returns here, so it does not queue a second runnable.
        if (isRunning) return

        nextFrame = 0
        isRunning = true
        animationHandler.post(nextFrameRunnable)
    }

    fun stop() {
        if (!isRunning) return

        animationHandler.removeCallbacks(nextFrameRunnable)
        isRunning = false
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    private fun getFrameDurationInMillis(framesDataSource: FramesDataSource, frameIndex: Int): Long {
        return framesDataSource.getFrameDurationInMillis(context, frameIndex).toLong()
    }

    private fun getReusableBitmapOptions(bitmap: Bitmap): BitmapFactory.Options {
        val currentOptions = reuseBitmapOptions

        // Options are cached against the exact displayed bitmap; decoding with inBitmap returns
        // that same bitmap, so the cached options serve frame after frame.
        if (currentOptions != null && currentOptions.inBitmap == bitmap) {
            return currentOptions
        }

        val newOptions = BitmapFactory.Options().apply {
            inBitmap = bitmap
            // The decoder needs a mutable target to reuse inBitmap; sample size 1 keeps full
            // resolution.
            inMutable = true
            inSampleSize = 1
        }
        reuseBitmapOptions = newOptions

        return newOptions
    }

    @DrawableRes
    private fun moveToNextFrame(): Int {
        val currentFrameResId = framesDataSource!!.getFrameResourceId(context, nextFrame)
        // Pre-increment then modulo wraps the index, e.g. with 3 frames nextFrame 2 becomes 3 % 3
        // = 0.
        nextFrame = (++nextFrame) % framesDataSource!!.framesCount // round-robin
        return currentFrameResId
    }
}
