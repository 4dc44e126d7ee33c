package com.meldalor.operations.commons.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject

/**
 * Stateless placeholder, so one shared instance serves every loading row.
 */
object LoadingDetailsVO : IViewObject
