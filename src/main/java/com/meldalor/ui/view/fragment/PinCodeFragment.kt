package com.meldalor.ui.view.fragment

private const val ARGUMENT_TITLE = "argument_title"
private const val ARGUMENT_CODE = "argument_code"

private const val ANIMATION_DURATION_SHORT = 300L
/**
 * Public, unlike the short duration, so code outside this file can use it.
 */
const val ANIMATION_DURATION_LONG = 700L
