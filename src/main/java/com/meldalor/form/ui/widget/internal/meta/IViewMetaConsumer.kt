package com.meldalor.form.ui.widget.internal.meta

import com.meldalor.sdk.form.ViewMeta

/**
 * Common interface for objects consuming [ViewMeta]
 */
internal interface IViewMetaConsumer {
    /**
     * A null meta means the field has no description and should be hidden.
     */
    fun setViewMeta(viewMeta: ViewMeta?)
}
