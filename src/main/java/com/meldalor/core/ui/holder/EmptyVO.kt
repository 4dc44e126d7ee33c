package com.meldalor.core.ui.holder

import com.meldalor.android.ui.vo.IViewObject

/**
 * Represents an empty view object.
 */
class EmptyVO : IViewObject
