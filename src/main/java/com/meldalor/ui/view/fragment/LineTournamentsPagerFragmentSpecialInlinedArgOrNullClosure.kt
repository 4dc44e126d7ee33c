package com.meldalor.ui.view.fragment

import androidx.fragment.app.Fragment
import com.meldalor.data.dto.DisciplineBasicsDTO

/**
 * Reads the serializable list argument.
 *
 * @param fragment a fragment that holds the argument.
 * @param argumentName the argument name.
 */
class LineTournamentsPagerFragmentSpecialInlinedArgOrNullClosure(
    private val fragment: Fragment,
    private val argumentName: String
) : () -> List<DisciplineBasicsDTO>? {

    /**
     * Returns null when the fragment has no arguments, the key is absent, or the stored value is
     * not a List; element types are not checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): List<DisciplineBasicsDTO>? =
        fragment.arguments?.getSerializable(argumentName) as? List<DisciplineBasicsDTO>
}
