// Stand-in for Anko's support fragment UI builder (org.jetbrains.anko.support.v4.UI), which no
// reachable registry serves: runs the builder in an AnkoContext owned by the fragment.
package org.jetbrains.anko.support.v4

import androidx.fragment.app.Fragment
import org.jetbrains.anko.AnkoContext

inline fun Fragment.UI(init: AnkoContext<Fragment>.() -> Unit): AnkoContext<Fragment> =
        AnkoContext.create(requireContext(), this).apply(init)
