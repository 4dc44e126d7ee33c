/*
 * Singleton view object for the loading item; it carries no data.
 */
package com.meldalor.core.ui.holder

import com.meldalor.android.ui.vo.IViewObject

object InnerLoadingVO : IViewObject
