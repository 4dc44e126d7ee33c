/*
 * Dictionary category header state that holds only a caption.
 */
package com.meldalor.helpcenter.ui.widget

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO

data class HelpCenterDictionaryCategoryVO(
        val caption: StringVO
) : IViewObject
