package com.meldalor.android.ui.vo

/**
 * Marks the view objects that lists and widgets are built from.
 */
interface IViewObject
