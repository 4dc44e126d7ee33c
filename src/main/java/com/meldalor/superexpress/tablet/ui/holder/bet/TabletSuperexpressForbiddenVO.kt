/*
 * Singleton view object for the forbidden row; it carries no data.
 */
package com.meldalor.superexpress.tablet.ui.holder.bet

import com.meldalor.android.ui.vo.IViewObject

object TabletSuperexpressForbiddenVO : IViewObject
