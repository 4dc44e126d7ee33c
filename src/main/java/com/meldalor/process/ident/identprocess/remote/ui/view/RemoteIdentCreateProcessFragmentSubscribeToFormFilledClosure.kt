/*
 * Returns an Observable of whether the form counts as filled: a true input emits a single true,
 * otherwise it combines the two photo views' file streams and ANDs their flags, where the
 * registration view counts as filled when its value is Some.
 */
package com.meldalor.process.ident.identprocess.remote.ui.view

import com.meldalor.photo.ui.widget.PhotoTakingView
import com.gojuno.koptional.Some
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

class RemoteIdentCreateProcessFragmentSubscribeToFormFilledClosure(
        private val passportMain: PhotoTakingView,
        private val passportReg: PhotoTakingView
) : Function<Boolean, Observable<Boolean>> {
    override fun apply(isChecked: Boolean): Observable<Boolean> {
        if (isChecked) {
            return Observable.just(true)
        } else {
            // combineLatest emits nothing until both file streams have emitted at least once.
            return Observable.combineLatest(
                    passportMain.rxFile.map(RemoteIdentCreateProcessFragmentSubscribeToFormFilledClosure1x1),
                    passportReg.rxFile.map { it is Some<*> },
                    BiFunction<Boolean, Boolean, Boolean> { mainFilled, regFilled -> mainFilled && regFilled }
            )
        }
    }

}
