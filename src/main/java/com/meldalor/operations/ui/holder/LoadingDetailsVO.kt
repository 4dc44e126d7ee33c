/*
 * A single stateless view object marking a loading row, shared by every use.
 */
package com.meldalor.operations.ui.holder

import com.meldalor.android.ui.vo.IViewObject

object LoadingDetailsVO : IViewObject
