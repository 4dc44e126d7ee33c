package com.meldalor.core.security.impl.fon.domain.internal.emulator

import io.reactivex.Single

interface IEmulatorDetectController {
    val rxIsEmulator: Single<Boolean>
}
