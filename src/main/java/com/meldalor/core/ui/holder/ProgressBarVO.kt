/*
 * Single shared view object that marks a progress bar item in a list.
 */
package com.meldalor.core.ui.holder

import com.meldalor.android.ui.vo.IViewObject

object ProgressBarVO : IViewObject
