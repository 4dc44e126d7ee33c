/*
 * Triggers a profile reload through the injected updater and passes on only whether it finished or
 * failed, dropping the loaded profile itself.
 */
package com.meldalor.core.profile.impl.fon.domain.uc

import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.profile.api.domain.uc.IUpdateProfileUC
import io.reactivex.Completable
import javax.inject.Inject

class UpdateProfileUC @Inject constructor(
    private val profileUpdater: IProfileController.Updater
) : IUpdateProfileUC {
    override fun invoke(): Completable {
        return profileUpdater.profile().ignoreElement()
    }
}
