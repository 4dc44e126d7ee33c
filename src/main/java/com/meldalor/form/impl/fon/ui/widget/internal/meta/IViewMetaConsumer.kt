/*
 * Contract for views that reconfigure themselves from a ViewMeta, which may be null.
 */
package com.meldalor.form.impl.fon.ui.widget.internal.meta

import com.meldalor.form.impl.fon.sdklegacy.ViewMeta

internal interface IViewMetaConsumer {

	fun setViewMeta(viewMeta: ViewMeta?)
}
