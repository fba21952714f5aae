/*
 * Carries the status string in its arguments and shows it through the extrasView it adds to its
 * root.
 */
package com.example.smartgencloud.ui.main.devicefragment

import android.os.Bundle
import android.view.ViewGroup
import com.example.smartgencloud.app.base.BaseFragment
import com.example.smartgencloud.app.base.extrasView
import com.example.smartgencloud.databinding.FragmentDeviceBinding
import com.helper.base.BaseViewModel

/**
 * The device page, which MainActivity turns to on a tap on the home count. Its own features lie outside this app:
 * it shows the status it was given ("homeCheck").
 */
class DeviceFragment : BaseFragment<BaseViewModel, FragmentDeviceBinding>() {

    companion object {
        fun newInstance(deviceStatus: String): DeviceFragment {
            val fragment = DeviceFragment()
            fragment.arguments = Bundle().apply {
                // The status is kept in the arguments, which the fragment manager restores after
                // recreation, so it survives.
                putString("homeCheck", deviceStatus)
            }
            return fragment
        }
    }

    /**
     * requireArguments throws unless the fragment was given arguments, as newInstance does, and
     * the root must be a ViewGroup.
     */
    override fun initView(savedInstanceState: Bundle?) {
        (mBind.root as ViewGroup).addView(requireContext().extrasView(requireArguments()))
    }
}
