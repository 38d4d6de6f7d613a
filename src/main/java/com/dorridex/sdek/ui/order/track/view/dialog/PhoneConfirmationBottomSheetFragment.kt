/*
 * A bottom sheet with two buttons: close only dismisses it, while confirm notifies a listener and
 * then dismisses. The listener is looked up at click time, first on the target fragment, then on
 * the hosting activity.
 */
package com.dorridex.sdek.ui.order.track.view.dialog

import com.dorridex.sdek.apk.R
import com.dorridex.sdek.databinding.FragmentPhoneConfirmationBinding
import com.dorridex.sdek.ui.common.view.fragment.BaseBottomSheetDialogFragment

class PhoneConfirmationBottomSheetFragment  :
    BaseBottomSheetDialogFragment<FragmentPhoneConfirmationBinding>() {

    companion object {
        fun getInstance(): PhoneConfirmationBottomSheetFragment {
            return PhoneConfirmationBottomSheetFragment()
        }
    }

    interface OnPhoneConfirmationListener {
        fun onPhoneConfirmationResult()
    }

    override fun getLayoutId() = R.layout.fragment_phone_confirmation

    override fun setupUI() {
        super.setupUI()
        with(binding) {
            close.setOnClickListener {
                dismiss()
            }
            confirm.setOnClickListener {
                // The target fragment is checked first, so only it is notified even if the
                // activity also implements the interface; if neither does, confirm just dismisses.
                when {
                        (targetFragment is OnPhoneConfirmationListener)  -> {
                            (targetFragment as OnPhoneConfirmationListener).onPhoneConfirmationResult()
                        }
                        requireActivity() is OnPhoneConfirmationListener -> {
                             (requireActivity() as OnPhoneConfirmationListener).onPhoneConfirmationResult()
                        }
                    }

                // Runs whether or not a listener was found.
                dismiss()
            }
        }
    }




}
