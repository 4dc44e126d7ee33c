/*
 * Stateless singleton view object that marks the error row in detail lists.
 */
package com.meldalor.operations.ui.holder

import com.meldalor.android.ui.vo.IViewObject

object DetailsErrorVO : IViewObject
