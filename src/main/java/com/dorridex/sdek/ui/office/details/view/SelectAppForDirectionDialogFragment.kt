/*
 * Shows a horizontal list of navigation apps in a bottom sheet and reports the tapped one to the
 * hosting activity. createInstance keeps the list in a plain field, and onCreateView reads it to
 * build the adapter. It then wires a click listener that passes the item's app to the activity, if
 * that activity implements OnAppPickerListener, and closes the sheet. A fragment without a list
 * dismisses itself at once.
 */
package com.dorridex.sdek.ui.office.details.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.data.model.AppForDirection
import com.dorridex.sdek.databinding.DialogAppsDirectionBinding
import com.dorridex.sdek.utils.ui.ItemClickSupport
import com.dorridex.sdek.utils.ui.NavigationAppsDelegate

class SelectAppForDirectionDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binder = DataBindingUtil.inflate<DialogAppsDirectionBinding>(
            requireActivity().layoutInflater, R.layout.dialog_apps_direction, null, false
        )
        // The list lives only in this field and not in arguments, so an instance made through the
        // no-argument constructor instead of createInstance sees null here and takes the dismiss
        // branch.
        val apps = mApps
        if (apps != null) {
            binder.list.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            binder.list.setHasFixedSize(true)
            val adapter = AppsForDirectionAdapter(apps)
            binder.list.adapter = adapter

            ItemClickSupport.addTo(binder.list).setOnItemClickListener { _: RecyclerView?, position: Int, _: View? ->
                val activity = requireActivity()
                // If the activity does not implement the listener, a tap still closes the sheet
                // but sends no callback.
                val pickerListener = if (activity is OnAppPickerListener) activity else null
                pickerListener?.onAppPicked(adapter.getItem(position).getApp())
                dismiss()
            }
        } else {
            dismissAllowingStateLoss()
        }
        return binder.root
    }

    private var mApps: List<AppForDirection>? = null

    interface OnAppPickerListener {

        fun onAppPicked(app: NavigationAppsDelegate.App?)
    }

    companion object {

        fun createInstance(apps: List<AppForDirection>?): SelectAppForDirectionDialogFragment {
            val fragment = SelectAppForDirectionDialogFragment()
            fragment.mApps = apps
            return fragment
        }
    }
}
