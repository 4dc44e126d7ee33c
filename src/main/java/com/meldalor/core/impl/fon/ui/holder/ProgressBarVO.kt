/*
 * A stateless singleton view object with no fields, so every use is the same instance.
 */
package com.meldalor.core.impl.fon.ui.holder

import com.meldalor.core.api.ui.vo.IViewObject

object ProgressBarVO : IViewObject
