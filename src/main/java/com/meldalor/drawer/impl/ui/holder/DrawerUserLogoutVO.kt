package com.meldalor.drawer.impl.ui.holder

import com.meldalor.core.api.ui.vo.IViewObject

/**
 * A stateless singleton that identifies the logout row.
 */
object DrawerUserLogoutVO : IViewObject
