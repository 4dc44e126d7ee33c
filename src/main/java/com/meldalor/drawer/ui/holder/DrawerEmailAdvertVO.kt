/*
 * Carries whether email adverts are accepted, for the drawer's toggle.
 */
package com.meldalor.drawer.ui.holder

import com.meldalor.android.ui.vo.IViewObject

class DrawerEmailAdvertVO(val isEmailAdvertAccepted: Boolean) : IViewObject
