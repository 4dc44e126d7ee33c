/*
 * Maps an optional file to true only when it holds a value (Some), and false when it is empty.
 */
package com.meldalor.process.ident.identprocess.remote.ui.view

import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import io.reactivex.functions.Function
import java.io.File

internal object RemoteIdentCreateProcessFragmentSubscribeToFormFilledClosure1x1 : Function<Optional<out File>, Boolean> {
    override fun apply(it: Optional<out File>) = it is Some
}
