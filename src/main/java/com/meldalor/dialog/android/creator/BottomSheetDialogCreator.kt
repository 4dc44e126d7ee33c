/*
 * Builds and reuses Material bottom-sheet dialogs whose content comes from an
 * IDialogContentCreator. The creator tracks the sheet currently shown, so a later request can swap
 * new content into it instead of opening another sheet. obtainDialog reuses showingDialog when the
 * caller's condition accepts it, or otherwise constructs a new CustomBottomSheetDialog. show
 * records the sheet as showing, while dismiss and the dismiss or cancel listeners clear it. When a
 * reused sheet's container grows, updateState slides it up from an offset equal to the growth, so
 * the height change animates instead of jumping.
 */
package com.meldalor.dialog.android.creator

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.doOnPreDraw
import com.solrerix.ui.core.common.vo.ISizeVO
import com.meldalor.dialog.android.DialogContentHolder
import com.meldalor.dialog.android.R
import com.meldalor.dialog.android.api.DialogType
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.dialog.android.api.IDialogContentCreator
import com.meldalor.dialog.android.api.IDialogCreator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

class BottomSheetDialogCreator(
    private val context: Context,
    private val isTablet: Boolean
) : IDialogCreator {

    /**
     * Set by show and cleared on dismiss or cancel; it is the only candidate obtainDialog can
     * reuse.
     */
    private var showingDialog: CustomBottomSheetDialog? = null

    override fun obtainDialog(
        dialogCreator: IDialogContentCreator<*>,
        dialogTag: Any?,
        replaceShowingDialogCondition: (IDialog) -> Boolean
    ): IDialog {
        // The condition is consulted only while a dialog is showing; if it returns false or
        // nothing is showing, a fresh dialog is built. The tag is overwritten in both cases.
        val dialog = showingDialog?.takeIf(replaceShowingDialogCondition)?.apply { setContent(dialogCreator) }
            ?: createDialog(dialogCreator)
        dialog.tag = dialogTag
        return dialog
    }

    private fun createDialog(dialogCreator: IDialogContentCreator<*>): CustomBottomSheetDialog =
        CustomBottomSheetDialog().apply {
            setContent(dialogCreator)
        }

    /**
     * Declared inner so it can read context and isTablet and write the outer showingDialog.
     */
    private inner class CustomBottomSheetDialog : IDialog {
        private val dialogView = DialogContentHolder(context, isTablet)
        private var container: FrameLayout? = null

        val bottomSheet: BottomSheetDialog
        private var bottomSheetAnimator: Animator? = null

        /**
         * Container height last seen, updated on size changes and on every animation frame; a
         * value of zero is treated as unknown.
         */
        private var lastKnownHeight: Int? = null

        fun setContent(dialogCreator: IDialogContentCreator<*>) {
            // Runs only when the sheet's container was found: it cancels any running slide,
            // compares the stored height with the current one, and registers the size callback so
            // later growth is animated.
            container?.let {
                bottomSheetAnimator?.cancel()
                bottomSheetAnimator = null
                // Example: a stored height of 400 and a current height of 600 make updateState
                // slide from 200 down to 0; a null or zero stored height skips this.
                val lastLayoutHeight = lastKnownHeight?.takeUnless { lastLayoutHeight -> lastLayoutHeight == 0 }
                val newLayoutHeight = it.height
                if (lastLayoutHeight != null && lastLayoutHeight < newLayoutHeight) {
                    updateState(lastLayoutHeight, newLayoutHeight)
                }
                dialogView.setOnSizeChangedCallback(this::onDialogViewSizeChanged)
            }
            dialogView.setContentCreator(
                this,
                DialogType.Specified.Type.BOTTOM_SHEET,
                dialogCreator
            )
        }

        init {
            val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme).apply {
                setCancelable(true)
                setContentView(dialogView)
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

                val cornerRadiusDrawable = MaterialShapeDrawable().apply {
                    shapeAppearanceModel =
                        ShapeAppearanceModel.Builder()
                            .setTopLeftCorner(CornerFamily.ROUNDED, ISizeVO.Dip(8).get(context))
                            .setTopRightCorner(CornerFamily.ROUNDED, ISizeVO.Dip(8).get(context))
                            .build()
                }
                // The background is applied before the first draw and again on every state change,
                // so the rounded top corners stay on the sheet.
                container = (findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet))?.apply {
                    doOnPreDraw {
                        background = cornerRadiusDrawable
                    }
                }

                behavior.apply {
                    isHideable = true
                    // Together with the expanded state, this opens the sheet fully and hides it
                    // directly, without stopping at a peek height.
                    skipCollapsed = true
                    state = BottomSheetBehavior.STATE_EXPANDED
                    addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            bottomSheet.background = cornerRadiusDrawable
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
                    })
                }
                // These listeners only clear showingDialog; the setOnDismissListener and
                // setOnCancelListener overrides replace them with wrappers that still clear it
                // before calling the caller's callback.
                setOnDismissListener { notifyOnDismiss() }
                setOnCancelListener { notifyOnCancel() }
            }
            bottomSheet = dialog
            // Before layout this may be 0, which the height checks treat as unknown.
            lastKnownHeight = container?.height
        }

        private fun onDialogViewSizeChanged(newWidth: Int, newHeight: Int) {
            container?.let {
                val lastLayoutHeight = lastKnownHeight?.takeUnless { lastLayoutHeight -> lastLayoutHeight == 0 }
                // apply on the Int leaves the height unchanged while storing it as the new known
                // height.
                val newLayoutHeight = it.height.apply {
                    lastKnownHeight = this
                }
                updateState(lastLayoutHeight, newLayoutHeight)
            }
        }

        private fun updateState(prevHeight: Int?, newHeight: Int) {
            container?.let { container ->
                prevHeight?.let { prevHeight ->
                    val diff = newHeight - prevHeight
                    // Only growth animates. Example: a previous height of 300 and a new height of
                    // 450 give a diff of 150. The container is shifted down 150 px at the next
                    // pre-draw, then translationY runs to 0 over 250 ms. Meanwhile lastKnownHeight
                    // moves from 300 toward 450, so a change that arrives mid-slide is measured
                    // from the visible height.
                    if (diff > 0) {
                        bottomSheetAnimator?.cancel()
                        container.doOnPreDraw {
                            container.translationY = diff.toFloat()
                        }
                        bottomSheetAnimator = ValueAnimator.ofFloat(diff.toFloat(), 0f).apply {
                            addUpdateListener {
                                container.translationY = it.animatedValue as Float
                                lastKnownHeight = newHeight - (it.animatedValue as Float).toInt()
                            }
                            duration = 250
                            start()
                        }
                    }
                }
            }
        }

        override var tag: Any? = null

        /**
         * Registers itself before showing so the next obtainDialog call can reuse it.
         */
        override fun show() {
            showingDialog = this
            bottomSheet.show()
        }

        override fun hide() {
            bottomSheet.hide()
        }

        override fun dismiss() {
            bottomSheet.dismiss()
            // Also cleared here, in addition to the dismiss listener, so reuse stops even if the
            // listener has been replaced.
            showingDialog = null
        }

        override fun setCancelable(isCancelable: Boolean) {
            bottomSheet.setCancelable(isCancelable)
        }

        override fun setOnDismissListener(onDismiss: () -> Unit) {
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

        override val bottomSheetView: BottomSheetDialog? get() = bottomSheet

        private fun notifyOnDismiss() {
            showingDialog = null
        }

        private fun notifyOnCancel() {
            showingDialog = null
        }
    }
}
