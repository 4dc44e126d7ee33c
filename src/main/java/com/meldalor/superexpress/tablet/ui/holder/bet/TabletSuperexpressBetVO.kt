/*
 * Singleton view object marking a bet row; it carries no data.
 */
package com.meldalor.superexpress.tablet.ui.holder.bet

import com.meldalor.android.ui.vo.IViewObject

object TabletSuperexpressBetVO : IViewObject
