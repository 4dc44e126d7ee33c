/*
 * Holds the settings a screen gives its toolbar, and always exposes the title as observable
 * LiveData. The secondary constructors take a fixed StringVO or a plain String and wrap it in a
 * MutableLiveData that starts with that value, so every caller reads the title the same way.
 */
package com.meldalor.core.ui.domain

import androidx.annotation.MenuRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.vo.StringVO

class ToolbarParams(
    val title: LiveData<StringVO>,
    val subtitle: LiveData<StringVO>? = null,
    @MenuRes val menuId: Int? = null,
    val menuTintColor: ColorVO = ColorVO.Attribute(R.attr.color_toolbar_nav),
    val shouldHideNavigationIcon: Boolean = false
) {
    constructor(title: StringVO,
                subtitle: LiveData<StringVO>? = null,
                @MenuRes menuId: Int? = null,
                menuTintColor: ColorVO = ColorVO.Attribute(R.attr.color_toolbar_nav),
                shouldHideNavigationIcon: Boolean = false)
            : this(MutableLiveData<StringVO>(title), subtitle, menuId, menuTintColor, shouldHideNavigationIcon)

    /**
     * A plain String is first wrapped as StringVO.Plain and then put in LiveData, so "Home"
     * becomes LiveData holding StringVO.Plain("Home").
     */
    constructor(title: String,
                subtitle: LiveData<StringVO>? = null,
                @MenuRes menuId: Int? = null,
                menuTintColor: ColorVO = ColorVO.Attribute(R.attr.color_toolbar_nav),
                shouldHideNavigationIcon: Boolean = false)
            : this(MutableLiveData<StringVO>(StringVO.Plain(title)), subtitle, menuId, menuTintColor, shouldHideNavigationIcon)
}
