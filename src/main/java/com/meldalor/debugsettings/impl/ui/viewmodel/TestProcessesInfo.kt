/*
 * Holds a device id and the test-process link that was built with that same id.
 */
package com.meldalor.debugsettings.impl.ui.viewmodel

data class TestProcessesInfo(
    val deviceId: String,
    val link: String
)
