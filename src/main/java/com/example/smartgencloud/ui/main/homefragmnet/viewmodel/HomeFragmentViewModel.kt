package com.example.smartgencloud.ui.main.homefragmnet.viewmodel

import com.helper.base.BaseViewModel

/** The view model of the home page's fragments. */
class HomeFragmentViewModel : BaseViewModel()
