/*
 * Builds bottom-sheet dialogs and reuses the one currently showing when the caller's condition
 * accepts it. The shared field showingDialog is set by show() and cleared by dismiss, cancel or
 * dismiss notification, but only by the instance it points at. A reused sheet gets new content
 * through setContent, which slides the sheet up from its old height when the content grows.
 * obtainDialog sets the tag on whichever dialog it returns.
 */
package com.meldalor.core.ui.dialog.creator

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.doOnPreDraw
import com.meldalor.android.extension.dip
import com.meldalor.core.android.R
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.DialogType
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.dialog.IDialogCreator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

internal class BottomSheetDialogCreator(
    private val context: Context,
    private val isTablet: Boolean
): IDialogCreator {

    /**
     * Latest shown sheet of this creator, or null. Only the referenced instance clears it, so
     * dismissing an older sheet cannot clear a newer one.
     */
    private var showingDialog: CustomBottomSheetDialog? = null

    override fun obtainDialog(
        dialogCreator: DialogContentHolder.ContentCreator<*>,
        dialogTag: Any?,
        replaceShowingDialogCondition: (IDialog) -> Boolean
    ): IDialog {
        // If a sheet is showing and the condition returns true, its content is swapped in place.
        // If the condition returns false or nothing is showing, a new sheet is built but not
        // shown.
        val initDialog =
            showingDialog?.let { dialog ->
                if (replaceShowingDialogCondition(dialog)) {
                    dialog.apply { setContent(dialogCreator) }
                } else null
            } ?: createDialog(dialogCreator)

        // A reused sheet also has its tag overwritten here, even when dialogTag is null.
        return initDialog.apply {
            tag = dialogTag
        }
    }

    private fun createDialog(dialogCreator: DialogContentHolder.ContentCreator<*>): CustomBottomSheetDialog =
        CustomBottomSheetDialog().apply { setContent(dialogCreator) }

    /**
     * It is an inner class so it can read context and isTablet and write the creator's
     * showingDialog.
     */
    internal inner class CustomBottomSheetDialog: IDialog {
        override var tag: Any? = null

        private val dialogView = DialogContentHolder(context, isTablet)

        private var container: FrameLayout? = null

        /**
         * This is the container height from the last size change, and it is the starting point for
         * the slide-up animation. The animator is kept so a later change can cancel it.
         */
        var lastKnownHeight: Int? = null
        var bottomSheetAnimator: Animator? = null

        val bottomSheet = BottomSheetDialog(context, R.style.BottomSheetDialogTheme).apply {
            setCancelable(true)
            setContentView(dialogView)

            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

            val materialShapeDrawable = MaterialShapeDrawable()

            val cornerSize = 8
            val shapeAppearanceModel = ShapeAppearanceModel.Builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, context.dip(cornerSize).toFloat())
                .setTopRightCorner(CornerFamily.ROUNDED, context.dip(cornerSize).toFloat())
                .build()
            materialShapeDrawable.shapeAppearanceModel = shapeAppearanceModel

            // requireViewById throws if the Material sheet frame is missing. That frame is the
            // view that receives the rounded-top background.
            container = requireViewById(com.google.android.material.R.id.design_bottom_sheet)
            // The rounded drawable is applied before the first draw and again on every state
            // change. This keeps the drawable as the sheet's background.
            container?.doOnPreDraw {
                it.background = materialShapeDrawable
            }

            behavior.apply {
                // Opening in the expanded state with the collapsed state skipped means the sheet
                // never rests at peek height. Dragging it down hides it.
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED

                addBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        bottomSheet.background = materialShapeDrawable
                    }
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
            }

            // These default listeners only clear showingDialog. The public setOn… overrides
            // replace them, so they call the same notify methods themselves.
            setOnDismissListener { notifyOnDismiss() }
            setOnCancelListener { notifyOnCancel() }

            // The sheet is not yet laid out here, so this may be 0. The size callback treats 0
            // like null and skips the animation for that change.
            lastKnownHeight = container?.height
        }

        /**
         * A running slide is cancelled and the offset reset before new content arrives. If
         * container is null, no size callback is installed and the content is just bound.
         */
        fun setContent(dialogCreator: DialogContentHolder.ContentCreator<*>) {
            container?.let {
                bottomSheetAnimator?.cancel()
                bottomSheetAnimator = null
                it.translationY = 0f
                // When the content grows, slide the sheet up from its previous position
                dialogView.setOnSizeChangedCallback { _, _ ->
                    val previousHeight = lastKnownHeight?.takeIf { it != 0 }
                    val currentHeight = it.height
                    lastKnownHeight = currentHeight

                    if (previousHeight != null) {
                        // For example, a previous height of 400 and a current height of 600 give a
                        // difference of 200. The sheet is drawn 200 px lower and animated to 0
                        // over 250 ms, so it appears to rise from its old top. A shrink or an
                        // unchanged height gives no animation.
                        val translationDiff = (currentHeight - previousHeight).toFloat()
                        if (translationDiff > 0) {
                            bottomSheetAnimator?.cancel()
                            // The offset is set before the next frame so the taller sheet is never
                            // drawn at its final position first.
                            it.doOnPreDraw {
                                it.translationY = translationDiff
                            }
                            val animator = ValueAnimator.ofFloat(translationDiff, 0f)
                            animator.addUpdateListener { animation ->
                                val value = animation.animatedValue as Float
                                it.translationY = value
                            }
                            animator.duration = 250
                            bottomSheetAnimator = animator
                            animator.start()
                        }
                    }
                }
            }
            // The size callback is installed before this call, so a size change caused by the new
            // content reaches it.
            dialogView.setContentCreator(this, DialogType.Specified.Type.BOTTOM_SHEET, dialogCreator)
        }

        override fun show() {
            // Recording the sheet here lets a later obtainDialog reuse it while it is visible.
            showingDialog = this
            bottomSheet.show()
        }

        override fun dismiss() {
            bottomSheet.dismiss()
            if (showingDialog === this) showingDialog = null
        }

        override fun setCancelable(isCancelable: Boolean) {
            bottomSheet.setCancelable(isCancelable)
        }

        override fun setOnDismissListener(onDismiss: () -> Unit) {
            // Replacing the listener drops the notifyOnDismiss hook set at construction, so it is
            // called here before the caller's callback.
            bottomSheet.setOnDismissListener {
                notifyOnDismiss()
                onDismiss()
            }
        }

        override fun setOnCancelListener(onCancel: () -> Unit) {
            bottomSheet.setOnCancelListener {
                notifyOnCancel()
                onCancel()
            }
        }

        internal fun notifyOnDismiss() {
            if (showingDialog === this) showingDialog = null
        }

        internal fun notifyOnCancel() {
            if (showingDialog === this) showingDialog = null
        }
    }
}
