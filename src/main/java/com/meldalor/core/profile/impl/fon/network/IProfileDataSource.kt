/*
 * Loads the client profile as one reactive result that holds either the parsed profile parts or
 * error data.
 */
package com.meldalor.core.profile.impl.fon.network

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.profile.impl.fon.network.result.ClientProfileResult
import io.reactivex.Single

interface IProfileDataSource {
    fun profile(): Single<FallibleInstance<ClientProfileResult>>
}
