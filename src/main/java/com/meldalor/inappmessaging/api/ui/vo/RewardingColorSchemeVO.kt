/*
 * Groups five colors (background, accent, main text, button text and close icon) under a closed
 * set of named variants. Every variant is a data class with the same five fields, so callers can
 * read the colors through the base type without knowing the variant, or branch on the variant with
 * an exhaustive when. The variant name is only a tag, because nothing here limits which colors
 * each one holds.
 */
package com.meldalor.inappmessaging.api.ui.vo

import com.solrerix.ui.core.common.vo.IColorVO

/**
 * Because the class is sealed, variants can be declared only in this class's package and module,
 * and a when over this type must cover all nine variants or use else. Each subclass overrides
 * these properties and passes the same values up, so reads through the base type return the
 * subclass's values.
 */
sealed class RewardingColorSchemeVO(
    open val backgroundColor: IColorVO,
    open val accentColor: IColorVO,
    open val mainTextColor: IColorVO,
    open val buttonTextColor: IColorVO,
    open val closeIconColor: IColorVO
) {

    /**
     * Data class equality also compares the class, so White(a, b, c, d, e) does not equal Black(a,
     * b, c, d, e) even with identical colors.
     */
    data class White(
        override val backgroundColor: IColorVO,
        override val accentColor: IColorVO,
        override val mainTextColor: IColorVO,
        override val buttonTextColor: IColorVO,
        override val closeIconColor: IColorVO
    ) : RewardingColorSchemeVO(backgroundColor, accentColor, mainTextColor, buttonTextColor, closeIconColor)

    /**
     * copy() keeps the variant, so Black.copy(accentColor = x) is still a Black.
     */
    data class Black(
        override val backgroundColor: IColorVO,
        override val accentColor: IColorVO,
        override val mainTextColor: IColorVO,
        override val buttonTextColor: IColorVO,
        override val closeIconColor: IColorVO
    ) : RewardingColorSchemeVO(backgroundColor, accentColor, mainTextColor, buttonTextColor, closeIconColor)

    data class Red(
        override val backgroundColor: IColorVO,
        override val accentColor: IColorVO,
        override val mainTextColor: IColorVO,
        override val buttonTextColor: IColorVO,
        override val closeIconColor: IColorVO
    ) : RewardingColorSchemeVO(backgroundColor, accentColor, mainTextColor, buttonTextColor, closeIconColor)

    data class UZWhite(
        override val backgroundColor: IColorVO,
        override val accentColor: IColorVO,
        override val mainTextColor: IColorVO,
        override val buttonTextColor: IColorVO,
        override val closeIconColor: IColorVO
    ) : RewardingColorSchemeVO(backgroundColor, accentColor, mainTextColor, buttonTextColor, closeIconColor)

    data class UZBlack(
        override val backgroundColor: IColorVO,
        override val accentColor: IColorVO,
        override val mainTextColor: IColorVO,
        override val buttonTextColor: IColorVO,
        override val closeIconColor: IColorVO
    ) : RewardingColorSchemeVO(backgroundColor, accentColor, mainTextColor, buttonTextColor, closeIconColor)

    /**
     * Adding a color means changing the base constructor and each of the nine variants, since
     * every one forwards all five values.
     */
    data class UZYellow(
        override val backgroundColor: IColorVO,
        override val accentColor: IColorVO,
        override val mainTextColor: IColorVO,
        override val buttonTextColor: IColorVO,
        override val closeIconColor: IColorVO
    ) : RewardingColorSchemeVO(backgroundColor, accentColor, mainTextColor, buttonTextColor, closeIconColor)

    data class PBWhite(
        override val backgroundColor: IColorVO,
        override val accentColor: IColorVO,
        override val mainTextColor: IColorVO,
        override val buttonTextColor: IColorVO,
        override val closeIconColor: IColorVO
    ) : RewardingColorSchemeVO(backgroundColor, accentColor, mainTextColor, buttonTextColor, closeIconColor)

    data class PBBlack(
        override val backgroundColor: IColorVO,
        override val accentColor: IColorVO,
        override val mainTextColor: IColorVO,
        override val buttonTextColor: IColorVO,
        override val closeIconColor: IColorVO
    ) : RewardingColorSchemeVO(backgroundColor, accentColor, mainTextColor, buttonTextColor, closeIconColor)

    /**
     * A when over the scheme must name this last variant too, or fall back to else.
     */
    data class PBViolet(
        override val backgroundColor: IColorVO,
        override val accentColor: IColorVO,
        override val mainTextColor: IColorVO,
        override val buttonTextColor: IColorVO,
        override val closeIconColor: IColorVO
    ) : RewardingColorSchemeVO(backgroundColor, accentColor, mainTextColor, buttonTextColor, closeIconColor)
}
