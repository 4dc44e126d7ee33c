/*
 * Four immutable banner variants share one sealed parent, so a when expression over
 * InfoBannerTemplateVO can cover every variant exhaustively and read only that variant's fields.
 */
package com.meldalor.loyalty.ui.vo

import com.meldalor.core.ui.vo.ImageVO

sealed class InfoBannerTemplateVO {
    /**
     * Type1 matches Type2 field for field except that it holds text where Type2 holds subtitle;
     * both need caption and clickUrl, while buttonText and image may be null.
     */
    data class Type1(
        val caption: String,
        val text: String,
        val buttonText: String?,
        val colorBackground: Int,
        val colorText: Int,
        val clickUrl: String,
        val image: ImageVO?,
        val isButtonHidden: Boolean,
        val useOnlyBackgroundImage: Boolean,
        val notUseGradient: Boolean
    ) : InfoBannerTemplateVO()

    data class Type2(
        val caption: String,
        val subtitle: String,
        val buttonText: String?,
        val colorBackground: Int,
        val colorText: Int,
        val clickUrl: String,
        val image: ImageVO?,
        val isButtonHidden: Boolean,
        val useOnlyBackgroundImage: Boolean,
        val notUseGradient: Boolean
    ) : InfoBannerTemplateVO()

    /**
     * Type3 is Type2 without a subtitle.
     */
    data class Type3(
        val caption: String,
        val buttonText: String?,
        val colorBackground: Int,
        val colorText: Int,
        val clickUrl: String,
        val image: ImageVO?,
        val isButtonHidden: Boolean,
        val useOnlyBackgroundImage: Boolean,
        val notUseGradient: Boolean
    ) : InfoBannerTemplateVO()

    /**
     * Type4 alone carries a logoImage, has no caption or buttonText, and allows a null subtitle
     * and colorBackground.
     */
    data class Type4(
        val subtitle: String?,
        val colorBackground: Int?,
        val colorText: Int,
        val clickUrl: String,
        val image: ImageVO?,
        val logoImage: ImageVO?,
        val isButtonHidden: Boolean,
        val useOnlyBackgroundImage: Boolean,
        val notUseGradient: Boolean
    ) : InfoBannerTemplateVO()
}
