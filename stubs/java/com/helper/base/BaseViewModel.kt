// Stand-in for the MVVM helper library (com.helper): the view model the screens' view models extend.
package com.helper.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.helper.net.LoadStatusEntity

/**
 * Requests started with rxHttpRequest / rxHttpRequestCallBack run in this view model's scope and
 * tell the screen that owns it about their loading dialog and their failures through these two.
 */
open class BaseViewModel : ViewModel() {
    /** The message of the loading dialog to show while a request with loadingType 1 runs; null hides it. */
    val loadingDialog = MutableLiveData<String?>()

    /** The failures of this view model's requests, for the screen's onRequestError. */
    val requestError = MutableLiveData<LoadStatusEntity>()
}
