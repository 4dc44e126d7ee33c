/*
 * Keeps the current theme id in a relay seeded from shared preferences, and applies that theme to
 * an activity before its layout is inflated. Switching the theme through an activity saves the id
 * and a user-changed flag. It then draws the window's decor view into a bitmap and recreates the
 * activity. When the recreated activity calls setActivityContentView, that bitmap drives a
 * circular reveal of the new content, after which the bitmap field is cleared. The extension at
 * the bottom routes setContentView through the manager so the theme is always set before
 * inflation.
 */
package com.meldalor.core.commons.ui.theme

import android.animation.Animator
import android.app.Activity
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup

import androidx.core.animation.addListener
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity

import com.meldalor.core.api.ui.theme.IAppTheme
import com.meldalor.core.api.ui.theme.IThemeManager
import com.jakewharton.rxrelay2.BehaviorRelay

import kotlin.math.hypot

class ThemeManager(
    private val prefs: SharedPreferences,
    private val defaultTheme: IAppTheme,
    private val themes: Map<String, IAppTheme>
) : IThemeManager {

    /**
     * Seeded at construction, and both setters check an id against themes before accepting it, so
     * the non-null assertion in getThemeId holds.
     */
    private val rxThemeId = BehaviorRelay.createDefault(getInitialThemeId())

    /**
     * Set just before an activity recreate and cleared when the reveal ends, so it is non-null
     * only while a theme switch is in progress.
     */
    private var prevDecorViewBitmap: Bitmap? = null

    override fun getThemeById(themeId: String): IAppTheme? {
        return themes[themeId]
    }

    override fun getThemeId(): String {
        return rxThemeId.value!!
    }

    override fun setActivityContentView(activity: FragmentActivity, layoutId: Int) {
        // The style must be applied before setContentView so that inflated views resolve their
        // attributes from the new theme.
        val theme = themes[getThemeId()] ?: throw IllegalArgumentException("Could not find a theme by id \"${getThemeId()}\"")
        activity.setTheme(theme.styleResId)
        activity.setContentView(layoutId)

        val prevDecorViewBitmap = prevDecorViewBitmap
        if (prevDecorViewBitmap != null) {
            runThemeSwitchingAnimator(activity, prevDecorViewBitmap)
        }
    }

    override fun setTheme(activity: FragmentActivity, themeId: String) {
        // Ignores unknown ids and repeats of the current id, so no needless recreate happens. The
        // relay is updated before the restart so that setActivityContentView reads the new id.
        if (getThemeId() != themeId && themes.containsKey(themeId)) {
            rxThemeId.accept(themeId)
            prefs
                .edit()
                .putString(KEY_THEME_ID, themeId)
                .putBoolean(KEY_THEME_WAS_CHANGED_BY_USER, true)
                .apply()
            recreate(activity)
        }
    }

    /**
     * Like the activity variant, but it leaves the user-changed flag and the current screen
     * untouched.
     */
    override fun setTheme(themeId: String) {
        if (getThemeId() != themeId && themes.containsKey(themeId)) {
            rxThemeId.accept(themeId)
            prefs
                .edit()
                .putString(KEY_THEME_ID, themeId)
                .apply()
        }
    }

    override fun setThemeIsNotDefault() {
        prefs
            .edit()
            .putBoolean(KEY_THEME_WAS_CHANGED_BY_USER, true)
            .apply()
    }

    override fun checkIfThemeIsDefault(): Boolean {
        return !prefs.getBoolean(KEY_THEME_WAS_CHANGED_BY_USER, false)
    }

    override fun getRxThemeId(): BehaviorRelay<String> {
        return rxThemeId
    }

    private fun getInitialThemeId(): String {
        // A stored id that is empty or missing from themes, such as one the map no longer holds,
        // falls back to defaultTheme.id.
        val initialThemeId = prefs.getString(KEY_THEME_ID, defaultTheme.id) ?: ""
        return if (initialThemeId.isNotEmpty() && themes.containsKey(initialThemeId)) {
            initialThemeId
        } else {
            defaultTheme.id
        }
    }

    private fun recreate(activity: FragmentActivity) {
        val decorView = activity.window.decorView
        // Captures the current screen, keeping it in the field so that the next
        // setActivityContentView call can find it after recreate.
        val decorViewBitmap = Bitmap.createBitmap(
            decorView.measuredWidth,
            decorView.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(decorViewBitmap)
        decorView.draw(canvas)

        prevDecorViewBitmap = decorViewBitmap
        activity.recreate()
    }

    private fun runThemeSwitchingAnimator(activity: Activity, prevDecorViewBitmap: Bitmap) {
        val decorView = activity.window.decorView
        val rootView = getRootView(activity)
        val originalDecorViewBackground = decorView.background

        val prevStateDecorViewBackground = BitmapDrawable(activity.resources, prevDecorViewBitmap)
        // On API 28 and above a black background sits behind the growing circle; below that, the
        // old screenshot stays visible outside the circle.
        val tmpDecorViewBackground = if (Build.VERSION.SDK_INT >= 28) {
            ColorDrawable(Color.BLACK)
        } else {
            prevStateDecorViewBackground
        }

        decorView.background = tmpDecorViewBackground
        // Hidden until the animator starts, so the new theme does not show in full before the
        // reveal begins.
        rootView.visibility = View.INVISIBLE

        val animateDecorView: (View) -> Unit = { contentView ->
            createThemeSwitchingAnimator(prevStateDecorViewBackground.bitmap, contentView).also { animator ->
                animator.duration = TOGGLE_THEME_ANIM_DURATION
                animator.addListener(
                    onStart = { rootView.visibility = View.VISIBLE }
                )
                animator.addListener(
                    onEnd = {
                        if (decorView.background == tmpDecorViewBackground) {
                            decorView.background = originalDecorViewBackground
                        }
                        this@ThemeManager.prevDecorViewBitmap = null
                    }
                )
                animator.start()
            }
        }

        // A circular reveal needs a laid-out view, so otherwise it waits for one layout pass,
        // removing the listener so it runs once.
        if (ViewCompat.isLaidOut(rootView) && !rootView.isLayoutRequested) {
            animateDecorView(rootView)
        } else {
            // Start the reveal once the root view has been laid out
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
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    animateDecorView(view)
                }
            })
        }
    }

    private fun createThemeSwitchingAnimator(prevDecorViewBitmap: Bitmap, rootView: View): Animator {
        // For example, a 1080x1920 snapshot gives a centre of (540, 960) and a final radius of
        // hypot(540, 960), about 1101.4. That is the distance to a corner, so the circle ends up
        // covering the whole view.
        val cx = prevDecorViewBitmap.width / 2
        val cy = prevDecorViewBitmap.height / 2
        val finalRadius = hypot(cx.toDouble(), cy.toDouble()).toFloat()

        return ViewAnimationUtils.createCircularReveal(
            rootView,
            cx,
            cy,
            0f,
            finalRadius
        )
    }

    private fun getRootView(activity: Activity): View {
        // Prefers the first child of the content frame, which is the inflated layout, then the
        // same lookup through the activity, then the decor's root view.
        return (activity.window.decorView.findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)
            ?: (activity.findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)
            ?: activity.window.decorView.rootView
    }

    private companion object {
        const val KEY_THEME_ID = "theme_id"
        const val KEY_THEME_WAS_CHANGED_BY_USER = "theme_was_changed_by_user"
        const val TOGGLE_THEME_ANIM_DURATION = 500L
    }
}

/**
 * Used in place of Activity.setContentView so that the theme is applied first and any pending
 * reveal runs.
 */
fun FragmentActivity.setContentView(layoutId: Int, themeManager: IThemeManager) {
    themeManager.setActivityContentView(this, layoutId)
}
