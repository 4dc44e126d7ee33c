/*
 * Subclasses cannot override provide, which returns a new RestrictionWidget built from the given
 * context and typed by the verification generics.
 */
package com.meldalor.restrictions.commons.ui.widget

import android.content.Context
import com.meldalor.ident.api.domain.IVerificationProcessStatus
import com.meldalor.ident.api.domain.IVerificationStatus

abstract class BaseRestrictionWidgetProvider<VS : IVerificationStatus, VPS : IVerificationProcessStatus<VS>> :
    IRestrictionWidgetProvider<VS, VPS> {

    final override fun provide(context: Context): RestrictionWidget<VS, VPS> {
        return RestrictionWidget(context)
    }
}
