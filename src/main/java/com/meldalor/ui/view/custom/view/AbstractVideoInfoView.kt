/*
 * Base layout for views that show event information. Subclasses decide how to render the
 * loading-state-wrapped event data and a current time in milliseconds that callers push in.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.EventInfoVO

abstract class AbstractVideoInfoView @JvmOverloads constructor(context: Context,
                                                               attrs: AttributeSet? = null,
                                                               defStyle: Int = 0)
    : LinearLayout(context, attrs, defStyle) {

    abstract var eventInfoVO: Resource<EventInfoVO>

    abstract var currentTimeMillis: Long

}
