package com.meldalor.ui.view.fragment

import android.view.View

// Consumes clicks without doing anything.
internal object EventHeaderAudioStreamFragmentOnViewCreatedClosure2 : View.OnClickListener {

    /**
     * Returning Unit stops the click from reaching views underneath.
     */
    override fun onClick(v: View?) = Unit
}
