/*
 * Stateless singleton view object for the logout row, carrying no data.
 */
package com.meldalor.drawer.ui.holder

import com.meldalor.android.ui.vo.IViewObject

object DrawerUserLogoutVO : IViewObject
