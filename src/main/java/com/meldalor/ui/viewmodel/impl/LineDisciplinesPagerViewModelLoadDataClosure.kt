/*
 * Filters top-events visibility settings, letting a settings value pass only when its shouldShow
 * flag is true.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.dto.AbstractSettingDTO

import io.reactivex.functions.Predicate

internal object LineDisciplinesPagerViewModelLoadDataClosure : Predicate<AbstractSettingDTO.TopEventsVisibility> {
    override fun test(settings: AbstractSettingDTO.TopEventsVisibility): Boolean = settings.shouldShow
}
