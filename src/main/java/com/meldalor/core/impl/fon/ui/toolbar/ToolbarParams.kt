/*
 * Holds the settings a screen hands to the toolbar helpers: an observable title, an optional
 * observable subtitle, an optional menu resource with its tint, whether to hide the navigation
 * icon, and an optional custom view. The secondary constructors accept a fixed title and wrap it
 * in a LiveData, so the helpers can always observe the title the same way.
 */
package com.meldalor.core.impl.fon.ui.toolbar

import android.view.View
import androidx.annotation.MenuRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.impl.fon.R

/**
 * Defaults give no subtitle, no menu, the theme's navigation-icon colour attribute as tint and a
 * visible navigation icon.
 */
class ToolbarParams(
    val title: LiveData<IStringVO>,
    val subtitle: LiveData<IStringVO>? = null,
    @MenuRes val menuId: Int? = null,
    val menuTintColor: IColorVO = IColorVO.Attribute(R.attr.color_nav_icon),
    val shouldHideNavigationIcon: Boolean = false,
    val customLayout: View? = null
) {
    /**
     * Wraps the plain string as an IStringVO inside a MutableLiveData that already holds a value,
     * so an observer receives the title as soon as it starts observing.
     */
    constructor(
        title: String,
        subtitle: LiveData<IStringVO>? = null,
        @MenuRes menuId: Int? = null,
        menuTintColor: IColorVO = IColorVO.Attribute(R.attr.color_nav_icon),
        shouldHideNavigationIcon: Boolean = false,
        customLayout: View? = null
    ) : this(MutableLiveData(IStringVO.Plain(title)), subtitle, menuId, menuTintColor, shouldHideNavigationIcon, customLayout)

    /**
     * Same as the string form, for a title that is already an IStringVO.
     */
    constructor(
        title: IStringVO,
        subtitle: LiveData<IStringVO>? = null,
        @MenuRes menuId: Int? = null,
        menuTintColor: IColorVO = IColorVO.Attribute(R.attr.color_nav_icon),
        shouldHideNavigationIcon: Boolean = false,
        customLayout: View? = null
    ) : this(MutableLiveData(title), subtitle, menuId, menuTintColor, shouldHideNavigationIcon, customLayout)
}
