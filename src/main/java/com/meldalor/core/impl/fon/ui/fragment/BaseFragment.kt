package com.meldalor.core.impl.fon.ui.fragment

import androidx.fragment.app.Fragment

/**
 * Detach then attach tears down and rebuilds the view. commitNow makes both steps run in order,
 * right away.
 */
internal fun Fragment.recreate() {
    parentFragmentManager.beginTransaction()
        .detach(this)
        .commitNow()
    parentFragmentManager.beginTransaction()
        .attach(this)
        .commitNow()
}
