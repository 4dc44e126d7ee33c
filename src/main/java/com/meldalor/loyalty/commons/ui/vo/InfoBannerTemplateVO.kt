/*
 * Models a closed set of info-banner layouts as immutable data classes under one sealed parent.
 * Code that consumes a banner picks its layout by matching the subclass, and a `when` over the
 * parent can be exhaustive without an else branch. Each subclass carries only the values its
 * layout uses: texts, colors as Int values, images, and for most layouts a click URL plus flags
 * for the button, background image and gradient. Because these are data classes, instances compare
 * equal when all constructor values match, and copy() produces a changed instance without altering
 * the original.
 */
package com.meldalor.loyalty.commons.ui.vo

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO

/**
 * Adding a subclass makes every exhaustive `when` over this type fail to compile until it handles
 * the new case. Type4 and Type5 declare identical fields, so only the subclass itself tells them
 * apart. Type1 through Type5 all require a non-null clickUrl, while Type6, Type7 and Type9 have
 * none. In Type1, Type2, Type3 and Type6 every color except the background and the button
 * background and border is non-null, so those colors must be resolved before construction.
 */
sealed class InfoBannerTemplateVO {

    /**
     * Баннер с заголовком, текстом, кнопкой и лого.
     */
    data class Type1(
        val caption: String,
        val text: String,
        val buttonText: String?,

        val colorBackground: Int?,
        val colorText: Int,
        val subtitleColor: Int,
        val buttonTextColor: Int,
        val buttonBackgroundColor: Int?,
        val buttonBorderColor: Int?,

        val clickUrl: String,
        val image: IImageVO?,
        val isButtonHidden: Boolean,

        val useOnlyBackgroundImage: Boolean,
        val notUseGradient: Boolean,

        val regulatorsLogoUrl: IImageVO?,
        val imageFileName: String?,
    ) : InfoBannerTemplateVO()

    /**
     * Баннер с заголовком, подзаголовком и кнопкой.
     */
    data class Type2(
        val caption: String,
        val subtitle: String,
        val buttonText: String?,

        val colorBackground: Int?,
        val colorText: Int,
        val subtitleColor: Int,
        val buttonTextColor: Int,
        val buttonBackgroundColor: Int?,
        val buttonBorderColor: Int?,

        val clickUrl: String,
        val image: IImageVO?,
        val isButtonHidden: Boolean,
        val useOnlyBackgroundImage: Boolean,
        val notUseGradient: Boolean,
        val regulatorsLogoUrl: IImageVO?,
        val imageFileName: String?,
    ) : InfoBannerTemplateVO()

    /**
     * Баннер с заголовком и кнопкой, без текста.
     */
    data class Type3(
        val caption: String,
        val buttonText: String?,

        val colorBackground: Int?,
        val colorText: Int,
        val subtitleColor: Int,
        val buttonTextColor: Int,
        val buttonBackgroundColor: Int?,
        val buttonBorderColor: Int?,

        val clickUrl: String,
        val image: IImageVO?,
        val isButtonHidden: Boolean,

        val useOnlyBackgroundImage: Boolean,
        val notUseGradient: Boolean,

        val regulatorsLogoUrl: IImageVO?,
        val imageFileName: String?,
    ) : InfoBannerTemplateVO()

    /**
     * Баннер с лого и описанием. Текста кнопки и заголовка нет.
     */
    data class Type4(
        val subtitle: String?,
        val colorBackground: Int?,
        val colorText: Int,
        val subtitleColor: Int,
        val buttonTextColor: Int,
        val buttonBackgroundColor: Int?,
        val buttonBorderColor: Int?,

        val clickUrl: String,
        val image: IImageVO?,
        val logoImage: IImageVO?,
        val isButtonHidden: Boolean,

        val useOnlyBackgroundImage: Boolean,
        val notUseGradient: Boolean,

        val regulatorsLogoUrl: IImageVO?,
        val imageFileName: String?,

    ) : InfoBannerTemplateVO()

    /**
     * Баннер с лого и описанием. Текста кнопки и заголовка нет.
     */
    data class Type5(
        val subtitle: String?,
        val colorBackground: Int?,
        val colorText: Int,
        val subtitleColor: Int,
        val buttonTextColor: Int,
        val buttonBackgroundColor: Int?,
        val buttonBorderColor: Int?,

        val clickUrl: String,
        val image: IImageVO?,
        val logoImage: IImageVO?,
        val isButtonHidden: Boolean,

        val useOnlyBackgroundImage: Boolean,
        val notUseGradient: Boolean,

        val regulatorsLogoUrl: IImageVO?,
        val imageFileName: String?,
    ) : InfoBannerTemplateVO()

    /**
     * Баннер 6-го типа с заголовком и текстом
     */
    data class Type6(
        val title: String,
        val text: String,

        val colorBackground: Int?,
        val colorText: Int,
        val subtitleColor: Int,
        val buttonTextColor: Int,
        val buttonBackgroundColor: Int?,
        val buttonBorderColor: Int?,

        val iconImage: IImageVO?,
        val imageFileName: String?,
    ) : InfoBannerTemplateVO()

    /**
     * Таймер 7-го типа с заголовком и кнопкой
     */
    data class Type7(
        val timer: IStringVO?,
        val title: String,

        val colorBackground: Int?,

        val iconImage: IImageVO?,
        val buttonText: IStringVO?
    ) : InfoBannerTemplateVO()

    /**
     * Carries the same timer, title, background color and icon as Type7 but has no button text
     * field, so this layout cannot hold a button label. As in Type7, the timer is a nullable
     * IStringVO while the title stays a plain non-null String.
     */
    data class Type9(
        val timer: IStringVO?,
        val title: String,
        val colorBackground: Int?,
        val iconImage: IImageVO?,
    ) : InfoBannerTemplateVO()
}
