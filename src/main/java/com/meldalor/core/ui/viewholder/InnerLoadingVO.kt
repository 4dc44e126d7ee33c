/*
 * Singleton view object with no state; every use refers to the same instance.
 */
package com.meldalor.core.ui.viewholder

import com.meldalor.core.api.ui.vo.IViewObject

object InnerLoadingVO : IViewObject
