/*
 * Base bottom-sheet fragment that installs its own dialog, with a transparent window at the
 * bottom, a background rounded at the top, and a sheet that opens fully expanded. The dialog sets
 * up its window and background in onCreate and its behavior once content is set. Collapsing or
 * hiding the sheet cancels the dialog, and reaching the expanded state reapplies the rounded
 * background.
 */
package com.meldalor.core.ui.view

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.core.view.doOnPreDraw

import com.meldalor.R
import com.meldalor.android.extension.dip
import com.meldalor.android.resource.ColorVO
import com.meldalor.navigation.IRouter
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

    protected lateinit var bottomSheetDialog: BottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Kept for subclasses, and it stays uninitialized until onCreateDialog runs.
        return BaseBottomSheetDialog(requireContext(), theme).also {
            bottomSheetDialog = it
        }
    }

    private class BaseBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {

        /**
         * One drawable with 8dp rounded top corners, leaving the bottom corners square.
         */
        val roundedDrawable = MaterialShapeDrawable().apply {
            shapeAppearanceModel = ShapeAppearanceModel.Builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, context.dip(8).toFloat())
                .setTopRightCorner(CornerFamily.ROUNDED, context.dip(8).toFloat())
                .build()
            fillColor = ColorStateList.valueOf(ColorVO.Attribute(R.attr.color_100).get(context))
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

        private fun setupWindow() {
            window?.run {
                setGravity(Gravity.BOTTOM)
                // A transparent window background lets the rounded corners of the sheet show
                // through.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }

        private fun setupBackground() {
            findViewById<View>(com.meldalor.R.id.design_bottom_sheet)?.run {
                // Deferred until just before the sheet view next draws, so the rounded drawable is
                // set after layout.
                doOnPreDraw {
                    background = roundedDrawable
                }
            }
        }

        private fun setupBehavior() {
            behavior.run {
                // With collapse skipped and a zero peek height, the sheet opens fully expanded
                // rather than at a partial height.
                skipCollapsed = true
                peekHeight = 0
                state = BottomSheetBehavior.STATE_EXPANDED
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when (newState) {
                            BottomSheetBehavior.STATE_EXPANDED -> {
                                // Reapplies the rounded background each time the sheet settles
                                // expanded.
                                setupBackground()
                            }
                            BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_COLLAPSED -> {
                                // A hide or collapse ends the dialog through cancel, so the sheet
                                // is never left resting partly open.
                                cancel()
                            }
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // do nothing
                    }
                })
            }
        }
    }



}
