/*
 * Stateless singleton view object that carries no data, so every reference is the same instance.
 */
package com.meldalor.core.ui.holder

import com.meldalor.core.api.ui.vo.IViewObject

object HorizontalProgressBarVO : IViewObject
