/*
 * Provides an abstract bottom-sheet dialog fragment whose dialog is a BaseBottomSheetDialog. That
 * dialog sits at the bottom of a transparent window, has rounded top corners and opens fully
 * expanded. onCreateDialog builds it with the fragment's theme and keeps it in bottomSheetDialog
 * for subclasses. Inside the dialog, onCreate prepares the window and background, while
 * setContentView configures the sheet behavior, so every setContentView call adds another state
 * callback.
 */
package com.meldalor.core.ui.view.fragment.base

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.view.doOnPreDraw
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.R
import com.meldalor.navigation.api.IRouter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import javax.inject.Inject

@Deprecated("Deprecated in favor of core-implementation")
abstract class BaseBareBottomSheetDialogFragment : BottomSheetDialogFragment() {

    class BaseBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {

        /**
         * Top corners are rounded to 8 dp through the dip extension, and bottom corners stay
         * square; the fill comes from the color_white_100 theme attribute.
         */
        private val roundedDrawable: MaterialShapeDrawable = MaterialShapeDrawable().apply {
            shapeAppearanceModel = ShapeAppearanceModel.Builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, context.dip(8).toFloat())
                .setTopRightCorner(CornerFamily.ROUNDED, context.dip(8).toFloat())
                .build()
            fillColor = ColorStateList.valueOf(IColorVO.Attribute(R.attr.color_white_100).get(context))
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setupWindow()
            setupBackground()
        }

        override fun setContentView(view: View) {
            super.setContentView(view)
            setupBehavior()
        }

        fun findDialogContainer(): View? {
            return findViewById(R.id.design_bottom_sheet)
        }

        private fun setupWindow() {
            window?.apply {
                setGravity(Gravity.BOTTOM)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }

        /**
         * Does nothing if design_bottom_sheet is not found yet; otherwise the drawable is set just
         * before the container's next draw, replacing any background set earlier.
         */
        private fun setupBackground() {
            findDialogContainer()?.let { container ->
                container.doOnPreDraw {
                    container.background = roundedDrawable
                }
            }
        }

        /**
         * Zero peek height together with skipCollapsed means the sheet moves from expanded to
         * hidden without resting at a partial height.
         */
        private fun setupBehavior() {
            behavior.run {
                skipCollapsed = true
                peekHeight = 0
                state = BottomSheetBehavior.STATE_EXPANDED
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when (newState) {
                            // Expanded reapplies the rounded background, while hidden or collapsed
                            // cancels the dialog, so dragging the sheet down closes it.
                            BottomSheetBehavior.STATE_EXPANDED -> setupBackground()
                            in arrayOf(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_COLLAPSED) -> this@BaseBottomSheetDialog.cancel()
                            else -> Unit
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
                })
            }
        }
    }

    /**
     * Set only in onCreateDialog; reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var bottomSheetDialog: BottomSheetDialog

    @Inject
    lateinit var router: IRouter

    override fun onCreateDialog(savedInstanceState: Bundle?): BaseBottomSheetDialog {
        return BaseBottomSheetDialog(requireContext(), theme).also {
            bottomSheetDialog = it
        }
    }
}
