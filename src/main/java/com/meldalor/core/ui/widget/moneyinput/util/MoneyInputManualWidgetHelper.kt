/*
 * Builds Material-shape backgrounds for money-input buttons in three variants: a filled normal
 * button whose left corners can be squared, a success outline, and a failure outline. Each public
 * builder returns a StateListDrawable. Its pressed entry wraps the shape in a ripple on Lollipop
 * and later, and uses a plain shape below that. Every state gets its own new
 * MaterialShapeDrawable, so no state shares a drawable with another. A TextWatcher is also
 * provided that reports whether the field is empty after each edit.
 */
package com.meldalor.core.ui.widget.moneyinput.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.StateSet
import androidx.annotation.ColorInt
import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.utils.getColorCompat
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import org.jetbrains.anko.dip

object MoneyInputManualWidgetHelper {

    fun createNormalButtonBackground(
        context: Context,
        cutLeftCorners: Boolean,
        @ColorInt colorEnabled: Int,
        @ColorInt colorDisabled: Int
    ): Drawable {
        // def -> enabled -> pressed
        val drawable = StateListDrawable()
        // A StateListDrawable uses the first entry that matches the view's states, in the order
        // they were added. Pressed must therefore come before enabled, and the wildcard must be
        // last. For example, an enabled view that is being pressed matches the first entry and
        // shows the ripple, and an enabled view at rest matches the second.
        drawable.addState(
            intArrayOf(android.R.attr.state_pressed),
            createNormalButtonPressedStateBackground(context, cutLeftCorners, colorEnabled)
        )
        drawable.addState(
            intArrayOf(android.R.attr.state_enabled),
            createNormalButtonEnabledStateBackground(context, cutLeftCorners, colorEnabled)
        )
        // WILD_CARD matches any state set, so a view that is not enabled falls through to this
        // entry and is drawn in colorDisabled.
        drawable.addState(
            StateSet.WILD_CARD,
            createNormalButtonDefaultStateBackground(context, cutLeftCorners, colorDisabled)
        )
        return drawable
    }

    private fun createNormalButtonPressedStateBackground(
        context: Context,
        cutLeftCorners: Boolean,
        @ColorInt backgroundColor: Int
    ): Drawable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // With a null mask, the ripple is clipped to the content layer, so it follows the button's
        // shape and corners.
        RippleDrawable(
            ColorStateList.valueOf(ColorVO.Attribute(R.attr.color_ripple).get(context)),
            MaterialShapeDrawable(
                createNormalButtonShapeAppearanceModel(context, cutLeftCorners)
            ).applyNormalButtonBackground(backgroundColor),
            null
        )
    } else {
        // Before Lollipop there is no ripple, so the pressed look is the same as the enabled look.
        MaterialShapeDrawable(
            createNormalButtonShapeAppearanceModel(context, cutLeftCorners)
        ).applyNormalButtonBackground(backgroundColor)
    }

    private fun createNormalButtonEnabledStateBackground(
        context: Context,
        cutLeftCorners: Boolean,
        @ColorInt backgroundColor: Int
    ): Drawable = MaterialShapeDrawable(
        createNormalButtonShapeAppearanceModel(context, cutLeftCorners)
    ).applyNormalButtonBackground(backgroundColor)


    private fun createNormalButtonDefaultStateBackground(
        context: Context,
        cutLeftCorners: Boolean,
        @ColorInt backgroundColor: Int
    ): Drawable = MaterialShapeDrawable(
        createNormalButtonShapeAppearanceModel(context, cutLeftCorners)
    ).applyNormalButtonBackground(backgroundColor)

    private fun createNormalButtonShapeAppearanceModel(
        context: Context,
        cutLeftCorners: Boolean
    ): ShapeAppearanceModel {
        // When cutLeftCorners is true, both left corners get this zero-size cut and come out
        // square. The right corners always get the rounded treatment.
        val cutCornerTreatment = CutCornerTreatment(0f)
        // dip converts 4 dp to pixels for the screen density; for example, at density 3 the radius
        // is 12 px.
        val roundedCornerTreatment = RoundedCornerTreatment(context.dip(4).toFloat())
        return ShapeAppearanceModel.builder()
            .setTopLeftCorner(if (cutLeftCorners) cutCornerTreatment else roundedCornerTreatment)
            .setTopRightCorner(roundedCornerTreatment)
            .setBottomRightCorner(roundedCornerTreatment)
            .setBottomLeftCorner(if (cutLeftCorners) cutCornerTreatment else roundedCornerTreatment)
            .build()
    }

    /**
     * The tint supplies the fill color and FILL draws no stroke. apply returns the same drawable,
     * so the call can be chained onto the constructor.
     */
    private fun MaterialShapeDrawable.applyNormalButtonBackground(
        @ColorInt backgroundColor: Int
    ) = this.apply {
        setTint(backgroundColor)
        setPaintStyle(Paint.Style.FILL)
    }

    /**
     * The success background has only a pressed entry and a wildcard entry, so the enabled flag
     * does not change how it looks.
     */
    fun createSuccessButtonBackground(context: Context): Drawable {
        // def -> pressed
        val drawable = StateListDrawable()
        drawable.addState(
            intArrayOf(android.R.attr.state_pressed),
            createSuccessButtonPressedStateBackground(context)
        )
        drawable.addState(
            StateSet.WILD_CARD,
            createSuccessButtonDefaultStateBackground(context)
        )
        return drawable
    }

    private fun createSuccessButtonPressedStateBackground(context: Context): Drawable =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RippleDrawable(
                ColorStateList.valueOf(ColorVO.Attribute(R.attr.color_ripple).get(context)),
                MaterialShapeDrawable(
                    createSuccessButtonShapeAppearanceModel(context)
                ).applySuccessButtonBackground(context),
                null
            )
        } else {
            MaterialShapeDrawable(
                createSuccessButtonShapeAppearanceModel(context)
            ).applySuccessButtonBackground(context)
        }

    private fun createSuccessButtonDefaultStateBackground(context: Context): Drawable =
        MaterialShapeDrawable(
            createSuccessButtonShapeAppearanceModel(context)
        ).applySuccessButtonBackground(context)

    /**
     * Only the corner size is set here, 4 dp on every corner. The failure shape instead sets a
     * rounded treatment explicitly.
     */
    private fun createSuccessButtonShapeAppearanceModel(
        context: Context
    ): ShapeAppearanceModel = ShapeAppearanceModel
        .builder()
        .setAllCornerSizes(context.dip(4).toFloat())
        .build()

    private fun MaterialShapeDrawable.applySuccessButtonBackground(
        context: Context
    ) = this.apply {
        // A transparent tint leaves the inside see-through, so only the 2 dp success-colored
        // border is visible. FILL_AND_STROKE makes sure that stroke is drawn.
        setTint(Color.TRANSPARENT)
        setStroke(
            context.dip(2).toFloat(),
            context.getColorCompat(R.color.bet_input_success_stroke)
        )
        setPaintStyle(Paint.Style.FILL_AND_STROKE)
    }

    /**
     * Same structure as the success background; only the stroke color resource differs.
     */
    fun createFailureButtonBackground(context: Context): Drawable {
        // def -> pressed
        val drawable = StateListDrawable()
        drawable.addState(
            intArrayOf(android.R.attr.state_pressed),
            createFailureButtonPressedStateBackground(context)
        )
        drawable.addState(
            StateSet.WILD_CARD,
            createFailureButtonDefaultStateBackground(context)
        )
        return drawable
    }

    private fun createFailureButtonPressedStateBackground(context: Context): Drawable =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RippleDrawable(
                ColorStateList.valueOf(ColorVO.Attribute(R.attr.color_ripple).get(context)),
                MaterialShapeDrawable(
                    createFailureButtonShapeAppearanceModel(context)
                ).applyFailureButtonBackground(context),
                null
            )
        } else {
            MaterialShapeDrawable(
                createFailureButtonShapeAppearanceModel(context)
            ).applyFailureButtonBackground(context)
        }

    private fun createFailureButtonDefaultStateBackground(context: Context): Drawable =
        MaterialShapeDrawable(
            createFailureButtonShapeAppearanceModel(context)
        ).applyFailureButtonBackground(context)

    private fun createFailureButtonShapeAppearanceModel(
        context: Context
    ): ShapeAppearanceModel {
        // All four corners are rounded with a 4 dp radius, matching the other variants.
        val roundedCornerTreatment = RoundedCornerTreatment(context.dip(4).toFloat())
        return ShapeAppearanceModel
            .builder()
            .setAllCorners(roundedCornerTreatment)
            .build()
    }

    private fun MaterialShapeDrawable.applyFailureButtonBackground(
        context: Context
    ) = this.apply {
        // A transparent fill with a 2 dp border in the failure color, drawn the same way as the
        // success outline.
        setTint(Color.TRANSPARENT)
        setStroke(
            context.dip(2).toFloat(),
            context.getColorCompat(R.color.bet_input_failure_stroke)
        )
        setPaintStyle(Paint.Style.FILL_AND_STROKE)
    }

    /**
     * Calls back after every text change with true when the field is empty and false otherwise. It
     * also fires when the state has not changed; for example, typing "1" and then "12" reports
     * false twice, so the callback must tolerate repeated values.
     */
    class OnEmptyStateChangeTextWatcher(
        private val onEmptyStateChange: (Boolean) -> Unit
    ) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // A null Editable is not treated as empty, so it reports false.
            if (s != null && s.length == 0) {
                onEmptyStateChange(true)
            } else {
                onEmptyStateChange(false)
            }
        }

        /**
         * Only the state after the change matters, so the before and during callbacks do nothing.
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
}
