/*
 * Keeps the chosen theme ID in a BehaviorRelay seeded from SharedPreferences, and applies that
 * theme to an activity before its layout is inflated. Switching themes stores the new ID, draws
 * the current decor view into a bitmap field and recreates the activity. When the recreated
 * activity calls setActivityContentView, that bitmap is still set, so the new content is revealed
 * by a circular animation from the center. When the animation ends, the decor background is put
 * back and the bitmap is cleared. The same manager object must handle both the old and the
 * recreated activity, because the bitmap field carries the snapshot between them.
 */
package com.meldalor.core.ui.theme

import android.animation.Animator
import android.app.Activity
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup

import androidx.core.view.ViewCompat

import com.jakewharton.rxrelay2.BehaviorRelay

import kotlin.math.hypot

/**
 * Отвечает за сохранения ID текущей темы в shared preferences и предоставления ее каждому экрану/активити.
 */
class ThemeManager constructor(
    private val prefs: SharedPreferences,
    private val defaultTheme: IAppTheme,
    private val themes: Map<String, IAppTheme>
) : IThemeManager {

    private companion object {
        const val KEY_THEME_ID = "theme_id"

        /**
         * Reveal duration in milliseconds, used by both animation paths.
         */
        const val TOGGLE_THEME_ANIM_DURATION = 500L
    }

    /**
     * The relay is created with a default value, so the non-null assertion holds unless a null is
     * pushed into the relay.
     */
    override val themeId: String
        get() = rxThemeId.value!!

    /**
     * Seeded once when the object is built, so subscribers receive the current ID at once.
     */
    override val rxThemeId: BehaviorRelay<String> = BehaviorRelay.createDefault(getInitialThemeId())

    /**
     * Non-null only from recreate until the reveal ends, and setActivityContentView animates only
     * while it is set.
     */
    private var prevDecorViewBitmap: Bitmap? = null

    /**
     * An ID missing from themes fails with NullPointerException here, unlike
     * setActivityContentView, which throws IllegalArgumentException.
     */
    override fun getThemeById(themeId: String) = themes[themeId]!!

    override fun setActivityContentView(activity: Activity, layoutId: Int) {
        val theme = themes[themeId]
            ?: throw IllegalArgumentException("Could not find a theme by id \"$themeId\"")
        // The style must be applied before setContentView, or the inflated views would not resolve
        // its attributes.
        activity.setTheme(theme.styleResId)
        activity.setContentView(layoutId)

        // The local copy lets the mutable property be smart-cast to non-null.
        val prevDecorViewBitmap = prevDecorViewBitmap
        if (prevDecorViewBitmap != null) {
            runThemeSwitchingAnimator(activity, prevDecorViewBitmap)
        }
    }

    override fun setTheme(
        activity: Activity,
        themeId: String,
    ) {
        // Returns without doing anything for the current ID or an unknown one, so there is no
        // needless recreation and no invalid ID is saved.
        if (themeId == this.themeId || !themes.containsKey(themeId)) {
            return
        }
        // The relay is updated before recreation, so the recreated activity reads the new ID,
        // while apply() writes the preference asynchronously.
        rxThemeId.accept(themeId)
        prefs.edit().putString(KEY_THEME_ID, themeId).apply()

        recreate(activity)
    }

    private fun getInitialThemeId(): String {
        val savedThemeId = prefs.getString(KEY_THEME_ID, defaultTheme.id)
        return if (savedThemeId.isNullOrEmpty() || !themes.containsKey(savedThemeId)) {
            defaultTheme.id
        } else {
            savedThemeId
        }
    }

    private fun recreate(activity: Activity) {
        val decorView = activity.window.decorView
        // Needs a decor view that has been measured, because a zero width or height makes
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(
            decorView.measuredWidth,
            decorView.measuredHeight,
            Bitmap.Config.ARGB_8888,
        )
        decorView.draw(Canvas(bitmap))
        this@ThemeManager.prevDecorViewBitmap = bitmap
        activity.recreate()
    }

    private fun runThemeSwitchingAnimator(activity: Activity, prevDecorViewBitmap: Bitmap) {
        val decorView = activity.window.decorView
        val rootView = getRootView(activity)
        val defaultDecorViewBackground = decorView.background
        val prevStateDecorViewBackground = BitmapDrawable(activity.resources, prevDecorViewBitmap)
        // On API 28 and above the backdrop behind the reveal is black, and below that it is the
        // old screenshot.
        val tmpDecorViewBackground: Drawable = if (Build.VERSION.SDK_INT >= 28) {
            ColorDrawable(Color.BLACK)
        } else {
            prevStateDecorViewBackground
        }

        decorView.background = tmpDecorViewBackground

        // Kept hidden until the reveal starts, so the new theme does not flash fully drawn first.
        rootView.visibility = View.INVISIBLE

        // A circular reveal needs a laid-out view, so otherwise the animation waits for the first
        // layout pass.
        if (ViewCompat.isLaidOut(rootView) && !rootView.isLayoutRequested) {
            val revealAnim = createThemeSwitchingAnimator(
                prevStateDecorViewBackground.bitmap,
                rootView
            )
            with(revealAnim) {
                duration = TOGGLE_THEME_ANIM_DURATION
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {
                        rootView.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animator: Animator) {}
                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                })
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}

                    override fun onAnimationEnd(animator: Animator) {
                        // The background is restored only if nothing else replaced it during the
                        // animation.
                        if (decorView.background == tmpDecorViewBackground) {
                            decorView.background = defaultDecorViewBackground
                        }
                        // Clearing the snapshot stops later setContentView calls from replaying
                        // the reveal. A cancelled animation leaves it set.
                        this@ThemeManager.prevDecorViewBitmap = null
                    }

                    override fun onAnimationCancel(animator: Animator) {}
                })
                start()
            }
        } else {
            rootView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removed first, so this listener starts the animation only once.
                    view.removeOnLayoutChangeListener(this)
                    val revealAnim = createThemeSwitchingAnimator(
                        prevStateDecorViewBackground.bitmap,
                        view
                    )
                    with(revealAnim) {
                        duration = TOGGLE_THEME_ANIM_DURATION
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animator: Animator) {
                                rootView.visibility = View.VISIBLE
                            }

                            override fun onAnimationEnd(animator: Animator) {}
                            override fun onAnimationCancel(animator: Animator) {}
                            override fun onAnimationRepeat(animator: Animator) {}
                        })
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animator: Animator) {}
                            override fun onAnimationRepeat(animator: Animator) {}

                            override fun onAnimationEnd(animator: Animator) {
                                if (decorView.background == tmpDecorViewBackground) {
                                    decorView.background = defaultDecorViewBackground
                                }
                                this@ThemeManager.prevDecorViewBitmap = null
                            }

                            override fun onAnimationCancel(animator: Animator) {}
                        })
                        start()
                    }
                }
            })
        }
    }

    /**
     * Center and radius come from the snapshot size, not the root view size. For example,
     * 1080x1920 gives a center of (540, 960) and a radius of hypot(540, 960) ≈ 1101.4, enough to
     * reach the corners. Odd sizes truncate the center.
     */
    private fun createThemeSwitchingAnimator(prevDecorViewBitmap: Bitmap, rootView: View): Animator {
        val w = prevDecorViewBitmap.width
        val h = prevDecorViewBitmap.height
        val centerX = w / 2
        val centerY = h / 2
        val maxRadius = hypot(centerX.toDouble(), centerY.toDouble()).toFloat()
        return ViewAnimationUtils.createCircularReveal(
            rootView,
            centerX,
            centerY,
            0f,
            maxRadius
        )
    }

    /**
     * Prefers the first child of android.R.id.content, the inflated layout, and falls back to the
     * decor view's root view.
     */
    private fun getRootView(activity: Activity): View {
        val view: View?
        val content = activity.window.decorView.requireViewById<View>(android.R.id.content)
        val parent = content as? ViewGroup
        val child = parent?.getChildAt(0)
        view = if (parent != null && child != null) {
            child
        } else {
            // A second lookup, through the activity itself, is used when the decor view lookup
            // finds no child.
            val content2 = activity.requireViewById<View>(android.R.id.content)
            (content2 as? ViewGroup)?.getChildAt(0)
        }
        return view ?: activity.window.decorView.rootView
    }
}
