/*
 * Contract for supplying a RestrictionWidget typed by a verification status and its matching
 * process status.
 */
package com.meldalor.restrictions.commons.ui.widget

import android.content.Context
import com.meldalor.ident.api.domain.IVerificationProcessStatus
import com.meldalor.ident.api.domain.IVerificationStatus

interface IRestrictionWidgetProvider<VS : IVerificationStatus, VPS : IVerificationProcessStatus<VS>> {

    fun provide(context: Context): RestrictionWidget<VS, VPS>
}
