/*
 * Provides an injectable restriction widget provider bound to the verification status types. It
 * adds no members and relies entirely on its base class.
 */
package com.meldalor.restrictions.impl.ru.ui.widget

import com.meldalor.ident.commons.rubettery.domain.VerificationProcessStatus
import com.meldalor.ident.commons.rubettery.domain.VerificationStatus
import com.meldalor.restrictions.commons.ui.widget.BaseRestrictionWidgetProvider

import javax.inject.Inject

class RestrictionWidgetProvider @Inject constructor(
): BaseRestrictionWidgetProvider<VerificationStatus, VerificationProcessStatus>() {


}
