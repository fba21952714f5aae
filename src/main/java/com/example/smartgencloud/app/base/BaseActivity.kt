/*
 * Base screen plumbing plus two reflection helpers that BaseFragment also uses: typeArgument reads
 * a class from the subclass's generic supertype, and inflateBinding calls that binding class's
 * static inflate(LayoutInflater). onCreate builds both, lays out the toolbar and the content, and
 * wires the view model's loadingDialog and requestError to the dialog and to onRequestError before
 * the subclass hooks run. AppHelper.activities holds each screen from onCreate until onDestroy.
 */
package com.example.smartgencloud.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.example.smartgencloud.ui.widget.CustomToolBar
import com.helper.base.AppHelper
import com.helper.base.BaseViewModel
import com.helper.ext.LoadingExt
import com.helper.ext.showToast
import com.helper.net.LoadStatusEntity
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * A screen with the view model [VM] and the binding [DB], both made from the type arguments, and the
 * title bar [mToolbar] above the binding's views (unless showToolBar() is false). onCreate calls
 * initView, then onBindViewClick, then onRequestSuccess, where the screen observes its data. While a
 * request of the view model with loadingType 1 runs its loading dialog shows; its failures arrive in
 * onRequestError.
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {
    lateinit var mViewModel: VM
    lateinit var mBind: DB
    lateinit var mToolbar: CustomToolBar

    abstract fun initView(savedInstanceState: Bundle?)

    open fun showToolBar(): Boolean = true

    open fun onBindViewClick() {}

    open fun onRequestSuccess() {}

    open fun onLoadRetry() {}

    open fun onRequestError(loadStatus: LoadStatusEntity) {
        showToast(loadStatus.errorMessage)
    }

    /** The screen's data has arrived: its loading dialog goes. */
    fun showSuccessUi() {
        LoadingExt.dismissLoadingExt(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppHelper.activities.add(this)
        // NewInstanceFactory needs a public no-argument constructor on the view model class, and
        // the provider keeps one instance per activity across configuration changes.
        mViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[typeArgument(0)]
        mBind = inflateBinding(layoutInflater)
        mBind.lifecycleOwner = this
        // It is created even when showToolBar() is false, so subclasses can always reach mToolbar
        // without hitting an uninitialised lateinit.
        mToolbar = CustomToolBar(this)
        if (showToolBar()) {
            setContentView(LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                addView(mToolbar, MATCH_PARENT, WRAP_CONTENT)
                addView(mBind.root, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
            })
        } else {
            setContentView(mBind.root)
        }
        mViewModel.loadingDialog.observe(this) {
            if (it != null) LoadingExt.showLoadingExt(this, it) else LoadingExt.dismissLoadingExt(this)
        }
        mViewModel.requestError.observe(this) { onRequestError(it) }
        // Both observers are attached before these hooks run, so requests started in the hooks
        // report to the loading dialog and to onRequestError.
        initView(savedInstanceState)
        onBindViewClick()
        onRequestSuccess()
    }

    override fun onDestroy() {
        LoadingExt.dismissLoadingExt(this)
        AppHelper.activities.remove(this)
        super.onDestroy()
    }
}

/** The class given as type argument [index] to the generic base class (BaseActivity / BaseFragment). */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.typeArgument(index: Int): Class<T> {
    var type: Type? = javaClass.genericSuperclass
    // Climbs past non-generic intermediate classes. For example, for B : A with A :
    // BaseActivity<SomeVM, SomeBinding>, it steps from B's supertype A to A's parameterized
    // supertype. The receiver must descend from a parameterized class.
    while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
    // The chosen argument must be a plain class; a type variable or a parameterized type fails
    // this cast.
    return type.actualTypeArguments[index] as Class<T>
}

/** The binding given as second type argument, made by its static inflate(LayoutInflater). */
@Suppress("UNCHECKED_CAST")
internal fun <DB : ViewDataBinding> Any.inflateBinding(inflater: LayoutInflater): DB =
    typeArgument<DB>(1).getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as DB
