// Stand-in for Anko's fragment helpers (org.jetbrains.anko.support.v4), which no reachable
// registry serves: dimension conversion from a fragment.
package org.jetbrains.anko.support.v4

import androidx.fragment.app.Fragment
import org.jetbrains.anko.dip as contextDip

fun Fragment.dip(value: Int): Int = requireContext().contextDip(value)
