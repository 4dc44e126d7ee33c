/*
 * Drawer account header state: whether an alert shows, and which icon.
 */
package com.meldalor.drawer.impl.ui.data

import com.solrerix.ui.core.common.vo.IImageVO

data class AccountState(val hasAlert: Boolean, val icon: IImageVO)
