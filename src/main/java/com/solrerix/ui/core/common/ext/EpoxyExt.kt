package com.solrerix.ui.core.common.ext

import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.meldalor.core.util.extensions.doOnNextBuild as doOnNextModelBuild

/**
 * Runs block once, after the next model build only.
 */
fun EpoxyController.doOnNextBuild(block: (DiffResult) -> Unit): OnModelBuildFinishedListener = doOnNextModelBuild(block)
