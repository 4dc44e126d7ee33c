/*
 * Single shared view object that marks a loading item in a list.
 */
package com.meldalor.core.ui.holder

import com.meldalor.android.ui.vo.IViewObject

object LoadingVO : IViewObject
