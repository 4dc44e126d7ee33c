/*
 * Describes a divider's look as an immutable view object and builds it through companion
 * factories. Callers pass one thickness and an orientation, and the factories decide which axis
 * gets that thickness, which axis gets MATCH_PARENT, and which pair of margins the caller's begin
 * and end values land on. DividerWidget later reads every field, resolving sizes and colors
 * against a Context. The deprecated factories ignore orientation and always put the thickness on
 * the height.
 */
package com.meldalor.core.ui.holder

import android.view.ViewGroup.LayoutParams
import android.widget.LinearLayout

import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.SizeVO

data class DividerVO(
        val id: String,
        val height: SizeVO,
        val width: SizeVO = SizeVO.Value(LayoutParams.MATCH_PARENT.toFloat()),
        val dividerColor: ColorVO,
        val backgroundColor: ColorVO,
        val marginTop: SizeVO,
        val marginBottom: SizeVO,
        val marginStart: SizeVO,
        val marginEnd: SizeVO,
) : IViewObject {

    companion object {
        fun getDivider(
                id: String,
                size: SizeVO,
                orientation: Int = LinearLayout.VERTICAL,
                dividerColor: ColorVO = ColorVO.Transparent,
                bgColor: ColorVO = ColorVO.Transparent,
                marginBeginEnd: SizeVO = SizeVO.Zero,
        ): DividerVO {

            // Naming marginBegin and marginEnd selects the overload below, which receives the same
            // margin for both ends.
            return getDivider(
                    id = id,
                    size = size,
                    orientation = orientation,
                    dividerColor = dividerColor,
                    bgColor = bgColor,
                    marginBegin = marginBeginEnd,
                    marginEnd = marginBeginEnd,
            )
        }

        fun getDivider(
                id: String,
                size: SizeVO,
                orientation: Int = LinearLayout.VERTICAL,
                dividerColor: ColorVO = ColorVO.Transparent,
                bgColor: ColorVO = ColorVO.Transparent,
                marginBegin: SizeVO = SizeVO.Zero,
                marginEnd: SizeVO = SizeVO.Zero,
        ): DividerVO {
            // Any orientation other than HORIZONTAL, including unknown ints, gives a horizontal
            // line: the thickness goes to height, the width fills the parent and the margins sit
            // at start and end. For example, size Dip(1) with marginBeginEnd Dip(16) gives height
            // Dip(1), width MATCH_PARENT, start and end Dip(16), and top and bottom zero.
            return if (orientation != LinearLayout.HORIZONTAL) {
                DividerVO(
                        id = id,
                        height = size,
                        width = SizeVO.Value(LayoutParams.MATCH_PARENT.toFloat()),
                        dividerColor = dividerColor,
                        backgroundColor = bgColor,
                        marginTop = SizeVO.Zero,
                        marginBottom = SizeVO.Zero,
                        marginStart = marginBegin,
                        marginEnd = marginEnd,
                )
            } else {
                // A HORIZONTAL layout gets a vertical line: the thickness becomes the width, the
                // height fills the parent, and begin and end map onto the top and bottom margins.
                DividerVO(
                        id = id,
                        height = SizeVO.Value(LayoutParams.MATCH_PARENT.toFloat()),
                        width = size,
                        dividerColor = dividerColor,
                        backgroundColor = bgColor,
                        marginTop = marginBegin,
                        marginBottom = marginEnd,
                        marginStart = SizeVO.Zero,
                        marginEnd = SizeVO.Zero,
                )
            }
        }

        @Deprecated(
                "Deprecated in favor of methods that accept orientation",
                ReplaceWith(
                        "getDivider(id, height, dividerColor = color, bgColor = bgColor, marginBeginEnd = margin)"
                )
        )
        /**
         * Applies one margin to all four sides, whereas the suggested replacement sets only start
         * and end and leaves top and bottom at zero.
         */
        fun getDivider(
                id: String,
                height: SizeVO,
                color: ColorVO,
                margin: SizeVO,
                bgColor: ColorVO = ColorVO.Transparent,
        ): DividerVO {
            return DividerVO(
                    id = id,
                    height = height,
                    dividerColor = color,
                    backgroundColor = bgColor,
                    marginTop = margin,
                    marginBottom = margin,
                    marginStart = margin,
                    marginEnd = margin,
            )
        }

        @Deprecated(
                "Deprecated in favor of methods that accept orientation",
                ReplaceWith(
                        "getDivider(id, size = height, bgColor = bgColor)"
                )
        )
        /**
         * Works as a plain spacer: the divider color is transparent, so only bgColor shows, and
         * the height defaults to SizeVO.Dip(8).
         */
        fun getDivider(
                id: String,
                height: SizeVO = SizeVO.Dip(8),
                bgColor: ColorVO = ColorVO.Transparent,
        ): DividerVO {
            return DividerVO(
                    id = id,
                    height = height,
                    dividerColor = ColorVO.Transparent,
                    backgroundColor = bgColor,
                    marginTop = SizeVO.Zero,
                    marginBottom = SizeVO.Zero,
                    marginStart = SizeVO.Zero,
                    marginEnd = SizeVO.Zero,
            )
        }

        @Deprecated(
                "Deprecated in favor of methods that accept orientation"
        )
        /**
         * Lets the vertical and horizontal margins differ, unlike the single-margin overload
         * above.
         */
        fun getDivider(
                id: String,
                height: SizeVO,
                color: ColorVO,
                marginTopBottom: SizeVO = SizeVO.Zero,
                marginStartEnd: SizeVO = SizeVO.Zero,
                bgColor: ColorVO = ColorVO.Transparent,
        ): DividerVO {
            return DividerVO(
                    id = id,
                    height = height,
                    dividerColor = color,
                    backgroundColor = bgColor,
                    marginTop = marginTopBottom,
                    marginBottom = marginTopBottom,
                    marginStart = marginStartEnd,
                    marginEnd = marginStartEnd,
            )
        }
    }

}
