package com.meldalor.core.api.ui.vo

/**
 * Нулевая [IViewObject].
 */
class EmptyVO : IViewObject
