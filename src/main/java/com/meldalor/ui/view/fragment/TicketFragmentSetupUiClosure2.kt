package com.meldalor.ui.view.fragment

import androidx.fragment.app.FragmentActivity
import android.view.View
import com.meldalor.data.vo.AttachmentVO
import com.meldalor.utils.pickFile

// Lets the user pick a file and attaches it to the comment being written.
internal class TicketFragmentSetupUiClosure2(private val fragment: TicketFragment) : View.OnClickListener {
    /**
     * baseActivity is cast to FragmentActivity for pickFile; each picked file is wrapped as an attachment
     * and handed to the view model.
     */
    override fun onClick(view: View) {
        (fragment.baseActivity as FragmentActivity).pickFile({ files ->
            files.forEach { file -> fragment.viewModel.attachFileToComment(AttachmentVO.fromFile(file)) }
        }, {})
    }
}
