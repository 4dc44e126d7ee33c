/*
 * Provides a base bottom-sheet dialog fragment whose dialog opens fully expanded, has rounded top
 * corners and is cancelled rather than left collapsed. onCreateDialog builds a
 * BaseBottomSheetDialog with the fragment's theme and stores it in bottomSheetDialog, so
 * subclasses can later call setupCustomHeight on it. The dialog sets up its window and background
 * in onCreate, and sets up its sheet behavior whenever content is set through
 * setContentView(View). The rounded background is applied before the container's next draw, and
 * again each time the sheet reaches the expanded state.
 */
package com.meldalor.core.impl.fon.ui.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.view.OneShotPreDrawListener
import com.solrerix.ui.core.common.ext.dip
import com.meldalor.core.impl.fon.R
import com.meldalor.navigation.api.IRouter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import javax.inject.Inject

abstract class BaseBareBottomSheetDialogFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var router: IRouter

    /**
     * Assigned only in onCreateDialog; reading it before the dialog exists throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var bottomSheetDialog: BaseBottomSheetDialog

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * The return type is narrowed to BaseBottomSheetDialog so callers get the subclass without a
     * cast; apply stores the instance before it is returned.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): BaseBottomSheetDialog {
        return BaseBottomSheetDialog(requireContext(), theme).apply {
            bottomSheetDialog = this
        }
    }

    /**
     * Bottom-sheet dialog that rounds its container's top corners and cancels itself when the
     * sheet is hidden or collapsed.
     */
    class BaseBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {

        private val roundedDrawable = MaterialShapeDrawable()

        init {
            // Only the two top corners are rounded, both with the radius context.dip(8); the
            // bottom corners keep the default shape.
            roundedDrawable.shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, context.dip(8).toFloat())
                .setTopRightCorner(CornerFamily.ROUNDED, context.dip(8).toFloat())
                .build()
        }

        /**
         * Looks up the Material sheet container by its design_bottom_sheet id; null when no such
         * view is found, and every caller then does nothing.
         */
        private fun findDialogContainer(): View? =
            findViewById(com.google.android.material.R.id.design_bottom_sheet)

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            // Both steps do nothing when the window or the container is null.
            setupWindow()
            setupBackground()
        }

        override fun setContentView(view: View) {
            super.setContentView(view)

            setupBehavior()
        }

        /**
         * Sets the container height in pixels and forces the expanded state. Reassigning
         * layoutParams makes the new height take effect. Nothing happens if the container is not
         * found.
         */
        fun setupCustomHeight(newHeight: Int) {
            findDialogContainer()?.let { container ->
                val layoutParams = container.layoutParams
                layoutParams.height = newHeight
                container.layoutParams = layoutParams
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        private fun setupWindow() {
            window?.apply {
                // Anchors the window to the bottom and lets the soft keyboard resize it. The
                // transparent window background leaves only the rounded container background
                // visible.
                setGravity(Gravity.BOTTOM)
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }

        private fun setupBackground() {
            findDialogContainer()?.let { container ->
                OneShotPreDrawListener.add(container) {
                    container.background = roundedDrawable
                }
            }
        }

        private fun setupBehavior() {
            // With skipCollapsed set and a peek height of 0, the sheet has no resting collapsed
            // height; the callback below cancels on hidden or collapsed.
            behavior.skipCollapsed = true
            behavior.peekHeight = 0
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        // Re-applies the rounded drawable every time the sheet settles expanded.
                        BottomSheetBehavior.STATE_EXPANDED -> setupBackground()
                        // Hidden and collapsed both cancel the dialog, so the sheet never stays
                        // partly open.
                        BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_COLLAPSED ->
                            cancel()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // ignore
                }
            })
        }

    }

}
