package com.garlalia.base_core.view

import androidx.lifecycle.ViewModel

/**
 * A BaseActivity that names its view model type; the screen gets the view model itself through
 * initViewModel.
 */
abstract class BaseVMActivity<VM : ViewModel> : BaseActivity()
