/*
 * Holds the home page and places a HomeOneFragment, given this page, into fl_home_one.
 */
package com.example.smartgencloud.ui.main.homefragmnet

import android.os.Bundle
import com.example.smartgencloud.R
import com.example.smartgencloud.app.base.BaseFragment
import com.example.smartgencloud.databinding.FragmentHomeBinding
import com.example.smartgencloud.ui.main.homefragmnet.viewmodel.HomeFragmentViewModel

/** The home page: the device counts (HomeOneFragment, which turns while this page is resumed). */
class HomeFragment : BaseFragment<HomeFragmentViewModel, FragmentHomeBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // The child fragment manager ties HomeOneFragment to this page's lifecycle rather than the
        // activity's.
        childFragmentManager.beginTransaction().replace(R.id.fl_home_one, HomeOneFragment.newInstance(this)).commit()
    }
}
