/*
 * Closed set of user actions on a restriction widget, each carrying the verification process
 * status it was raised with. IRestrictionEventCaster maps these events to navigation events, and
 * AlertWidgetInfo can hold one as its restrictionUIEvent. Because VPS is declared out, an event
 * typed with a narrower process status can be used where a wider VPS supertype is expected.
 */
package com.meldalor.restrictions.api.fon.domain

import com.meldalor.ident.api.domain.IVerificationProcessStatus
import com.meldalor.ident.api.domain.IVerificationStatus

/**
 * Being sealed, a when expression over these subclasses can be exhaustive without an else branch,
 * and adding a subclass stops it compiling until the new case is handled.
 */
sealed class InternalRestrictionUIEvent<VS : IVerificationStatus, out VPS : IVerificationProcessStatus<VS>>(val processStatus: VPS) {

    class OnRestrictionPressed<VS : IVerificationStatus, out VPS : IVerificationProcessStatus<VS>>(
            processStatus: VPS
    ) : InternalRestrictionUIEvent<VS, VPS>(processStatus)

    class OnSupportActionPressed<VS : IVerificationStatus, out VPS : IVerificationProcessStatus<VS>>(
            processStatus: VPS
    ) : InternalRestrictionUIEvent<VS, VPS>(processStatus)

    class OnShowInfoPressed<VS : IVerificationStatus, out VPS : IVerificationProcessStatus<VS>>(
            processStatus: VPS
    ) : InternalRestrictionUIEvent<VS, VPS>(processStatus)

    class OnOpenIdentPressed<VS : IVerificationStatus, out VPS : IVerificationProcessStatus<VS>>(
            processStatus: VPS
    ) : InternalRestrictionUIEvent<VS, VPS>(processStatus)

    class OnOpenDepositLimits<VS : IVerificationStatus, out VPS : IVerificationProcessStatus<VS>>(
            processStatus: VPS
    ) : InternalRestrictionUIEvent<VS, VPS>(processStatus)

    class OnPushSettingsPressed<VS : IVerificationStatus, out VPS : IVerificationProcessStatus<VS>>(
            processStatus: VPS
    ) : InternalRestrictionUIEvent<VS, VPS>(processStatus)

    class OnPushSettingsAlertDismissed<VS : IVerificationStatus, out VPS : IVerificationProcessStatus<VS>>(
            processStatus: VPS
    ) : InternalRestrictionUIEvent<VS, VPS>(processStatus)
}
