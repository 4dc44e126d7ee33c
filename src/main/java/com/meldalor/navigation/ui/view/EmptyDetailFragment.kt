/*
 * Shows a placeholder detail screen: instantiate stores the payload in the fragment's arguments,
 * and the view is inflated from a fixed layout without reading that payload.
 */
package com.meldalor.navigation.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.meldalor.R
import com.meldalor.navigation.ui.view.data.EmptyDetailPayload

/**
 * The fragment to be used as if screen has not opened yet.
 */
class EmptyDetailFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.f_empty_detail, container, false)
    }

    companion object {
        fun instantiate(payload: EmptyDetailPayload): EmptyDetailFragment {
            return EmptyDetailFragment().apply {
                arguments = Bundle().also {
                    // The payload is stored under the key "payload", and nothing in this fragment
                    // reads it back.
                    it.putParcelable("payload", payload)
                }
            }
        }
    }
}
