package com.meldalor.results.api.ui.data

/**
 * The results screen's payload under the name the drawer imports; the screen itself is
 * com.meldalor.feature.results, whose payload this is.
 */
typealias ResultsPayload = com.meldalor.core.commons.payload.ResultsPayload
