/*
 * Fragment counterpart of BaseActivity that spreads setup over the fragment lifecycle: the view
 * model in onCreate, the binding in onCreateView, and the observers plus subclass hooks in
 * onViewCreated. It reuses typeArgument and inflateBinding, and shows loading in the host
 * activity's dialog, which that activity shares.
 */
package com.example.smartgencloud.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.helper.base.BaseViewModel
import com.helper.ext.LoadingExt
import com.helper.ext.showToast
import com.helper.net.LoadStatusEntity

/**
 * A fragment with the view model [VM] and the binding [DB], both made from the type arguments. Once
 * its view exists it calls initView, then onBindViewClick, then initObserver and onRequestSuccess,
 * where it observes its data. While a request of the view model with loadingType 1 runs the
 * activity's loading dialog shows; its failures arrive in onRequestError.
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {
    lateinit var mViewModel: VM
    lateinit var mBind: DB

    abstract fun initView(savedInstanceState: Bundle?)

    open fun onBindViewClick() {}

    open fun initObserver() {}

    open fun onRequestSuccess() {}

    open fun onLoadRetry() {}

    open fun onRequestError(loadStatus: LoadStatusEntity) {
        showToast(loadStatus.errorMessage)
    }

    /** The fragment's data has arrived: the loading dialog goes. */
    fun showSuccessUi() {
        // requireActivity throws once the fragment is detached from its activity.
        LoadingExt.dismissLoadingExt(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // It is made in onCreate rather than with the view, so the same view model outlives the
        // view being destroyed and recreated.
        mViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[typeArgument(0)]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBind = inflateBinding(inflater)
        return mBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBind.lifecycleOwner = viewLifecycleOwner
        // Observed with the view's lifecycle, so each recreated view registers fresh observers and
        // the old ones go with the old view.
        mViewModel.loadingDialog.observe(viewLifecycleOwner) {
            if (it != null) LoadingExt.showLoadingExt(requireActivity(), it)
            else LoadingExt.dismissLoadingExt(requireActivity())
        }
        mViewModel.requestError.observe(viewLifecycleOwner) { onRequestError(it) }
        initView(savedInstanceState)
        onBindViewClick()
        initObserver()
        // Same order as BaseActivity, with initObserver running before onRequestSuccess.
        onRequestSuccess()
    }
}
