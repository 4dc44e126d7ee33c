/*
 * Holds the settings a toolbar is built from. The title is always stored as LiveData, so consumers
 * observe a single type whatever the caller passed. The two secondary constructors wrap a String
 * or a StringVO in a MutableLiveData that already holds the value.
 */
package com.meldalor.ui.view

import android.view.MenuItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.vo.StringVO

/**
 * Parameters for toolbar
 */
class ToolbarParams(
    val title: LiveData<StringVO>,
    val subtitle: LiveData<StringVO>? = null,
    val menuId: Int? = null,
    val menuTintColor: ColorVO = ColorVO.Attribute(R.attr.color_toolbar_nav),
    val shouldHideNavigationIcon: Boolean = false,
    val onMenuItemClick: ((MenuItem) -> Unit)? = null
) {
    /**
     * Kotlin picks the overload from the type of the first argument. A String is first wrapped in
     * StringVO.Plain. Because the wrapper is exposed only as LiveData, the title stays fixed
     * unless the LiveData is cast back to MutableLiveData.
     */
    constructor(
        title: String,
        subtitle: LiveData<StringVO>? = null,
        menuId: Int? = null,
        menuTintColor: ColorVO = ColorVO.Attribute(R.attr.color_toolbar_nav),
        shouldHideNavigationIcon: Boolean = false,
        onMenuItemClick: ((MenuItem) -> Unit)? = null
    ) : this(
        title = MutableLiveData(StringVO.Plain(title)),
        subtitle = subtitle,
        menuId = menuId,
        menuTintColor = menuTintColor,
        shouldHideNavigationIcon = shouldHideNavigationIcon,
        onMenuItemClick = onMenuItemClick
    )

    /**
     * Same as the String overload, but the StringVO is stored as given, so resource-based or
     * formatted strings keep their own form.
     */
    constructor(
        title: StringVO,
        subtitle: LiveData<StringVO>? = null,
        menuId: Int? = null,
        menuTintColor: ColorVO = ColorVO.Attribute(R.attr.color_toolbar_nav),
        shouldHideNavigationIcon: Boolean = false,
        onMenuItemClick: ((MenuItem) -> Unit)? = null
    ) : this(
        title = MutableLiveData(title),
        subtitle = subtitle,
        menuId = menuId,
        menuTintColor = menuTintColor,
        shouldHideNavigationIcon = shouldHideNavigationIcon,
        onMenuItemClick = onMenuItemClick
    )
}
