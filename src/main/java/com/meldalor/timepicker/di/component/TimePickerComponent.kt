/*
 * Dagger subcomponent that injects TimePickerFragment in a per-fragment scope, using the
 * fragment-scope module together with TimePickerModule. Its Builder, through
 * AndroidInjector.Builder, binds the fragment instance so those modules can take it as a
 * dependency.
 */
package com.meldalor.timepicker.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.core.di.module.FragmentScopeModule
import com.meldalor.timepicker.di.module.TimePickerModule
import com.meldalor.timepicker.ui.view.TimePickerFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(
    modules = [
        FragmentScopeModule::class,
        TimePickerModule::class
    ]
)
interface TimePickerComponent : AndroidInjector<TimePickerFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<TimePickerFragment>()
}
