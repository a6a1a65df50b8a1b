package com.garlalia.base_core.view

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.garlalia.base_core.R
import com.garlalia.base_core.data.IAPIResponse
import com.garlalia.base_core.quickadapter.BaseQuickAdapter
import com.garlalia.base_core.quickadapter.BaseViewHolder
import com.garlalia.base_core.util.convertToApiResponse
import com.garlalia.base_core.util.printErr
import com.garlalia.base_core.util.statusBarHeightOf
import com.garlalia.base_core.widget.SimpleSearchTitleView
import com.garlalia.base_core.widget.SimpleTitleView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * In onCreate, after super.onCreate, the screen is drawn under a status bar set up from
 * getActivityBaseConfig(), and its layout (if the config names one) becomes the content view.
 */
abstract class BaseActivity : AppCompatActivity() {

    private var mBaseConfigEnabled = true
    private var mLoadingDialog: Dialog? = null
    private val mMainHandler = Handler(Looper.getMainLooper())

    @get:JvmName("statusBarHeightValue")
    val statusBarHeight: Int
        get() = getStatusBarHeight()

    open fun getActivityBaseConfig(): BaseConfig? = null

    /**
     * Called before super.onCreate, leaves the status bar and the content view to the screen.
     */
    fun setActivityBaseConfigUnable() {
        mBaseConfigEnabled = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = if (mBaseConfigEnabled) getActivityBaseConfig() else null
        if (mBaseConfigEnabled) {
            applyStatusBar(config?.statusBarMode ?: BaseConfig.StatusBarMode.DARK, config?.statusBarColor)
        }
        setBaseContentView(config)
    }

    internal open fun setBaseContentView(config: BaseConfig?) {
        if (config == null || config.layoutResId == 0) {
            return
        }
        if (config.titleBarLayoutResId > 0) {
            val container = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
            val inflater = LayoutInflater.from(this)
            container.addView(inflater.inflate(config.titleBarLayoutResId, container, false))
            val content = inflater.inflate(config.layoutResId, container, false)
            container.addView(content, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            setContentView(container)
        } else {
            setContentView(config.layoutResId)
        }
    }

    @Suppress("DEPRECATION")
    private fun applyStatusBar(mode: BaseConfig.StatusBarMode, color: Int?) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        val darkIcons = mode == BaseConfig.StatusBarMode.DARK
        if (darkIcons && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.decorView.systemUiVisibility = flags
        window.statusBarColor = when {
            color != null -> color
            // light icons on a light screen would not show before M: darken the bar instead
            darkIcons && Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> 0x33000000
            else -> Color.TRANSPARENT
        }
    }

    fun getStatusBarHeight(): Int = statusBarHeightOf(resources)

    /**
     * Makes the given placeholder view as tall as the status bar.
     */
    fun resetStatusBarHeight(view: View) {
        val params = view.layoutParams
        if (params == null) {
            view.minimumHeight = getStatusBarHeight()
        } else {
            params.height = getStatusBarHeight()
            view.layoutParams = params
        }
    }

    /**
     * Pads the title for the status bar and makes its back button close the screen; the title
     * text and action listener set before are kept.
     */
    fun setupSimpleTitleView(titleView: SimpleTitleView) {
        titleView.resetStatusBarHeight(getStatusBarHeight())
        titleView.setOnBackClickListener { finish() }
    }

    fun setupSimpleSearchTitleView(v: SimpleSearchTitleView) {
        v.resetStatusBarHeight(getStatusBarHeight())
        v.setOnBackClickListener { finish() }
    }

    /**
     * The view model from this screen's default factory, which Hilt provides for
     * @AndroidEntryPoint screens.
     */
    fun <T : ViewModel> initViewModel(cls: Class<T>): T = ViewModelProvider(this)[cls]

    /**
     * true shows the loading dialog, false hides it.
     */
    fun initLiveData(loadingLD: LiveData<Boolean>) {
        loadingLD.observe(this) { if (it == true) showLoading() else hideLoading() }
    }

    /**
     * As initLiveData(loadingLD); errors are log text and go to the log.
     */
    fun initLiveData(errorLD: LiveData<String>, loadingLD: LiveData<Boolean>) {
        errorLD.observe(this) { printErr(it) }
        initLiveData(loadingLD)
    }

    fun showLoading(msg: String = getString(R.string.base_core_loading)) {
        if (isFinishing || isDestroyed) {
            return
        }
        val dialog = mLoadingDialog ?: Dialog(this, R.style.base_core_LoadingDialog).apply {
            setContentView(R.layout.base_core_dialog_loading)
            setCancelable(false)
            mLoadingDialog = this
        }
        dialog.findViewById<TextView>(R.id.base_core_tv_loading)?.text = msg
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun hideLoading() {
        mLoadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    fun showToast(msg: String?) {
        if (!msg.isNullOrEmpty()) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        }
    }

    suspend fun showLoadingSuspend() = withContext(Dispatchers.Main) { showLoading() }

    suspend fun hideLoadingSuspend() = withContext(Dispatchers.Main) { hideLoading() }

    suspend fun showToastSuspend(msg: String?) = withContext(Dispatchers.Main) { showToast(msg) }

    /**
     * Runs [block] on the IO dispatcher while this screen lives. An exception from it reaches
     * [onError] as a failed IAPIResponse; [onCompletion] runs last either way.
     */
    fun launchHttp(
        block: suspend CoroutineScope.() -> Unit,
        onError: suspend CoroutineScope.(IAPIResponse) -> Unit = {},
        onCompletion: suspend CoroutineScope.() -> Unit = {}
    ): Job = lifecycleScope.launch(Dispatchers.IO) {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(convertToApiResponse(e))
        } finally {
            onCompletion()
        }
    }

    /**
     * Runs [loadAction] on the IO dispatcher while this screen lives; an exception from it
     * reaches [failAction] as it is; [loadingEndAction] runs last either way.
     */
    fun launchWithIO(
        loadAction: suspend CoroutineScope.() -> Unit,
        failAction: suspend CoroutineScope.(Throwable) -> Unit = {},
        loadingEndAction: suspend CoroutineScope.() -> Unit = {}
    ): Job = lifecycleScope.launch(Dispatchers.IO) {
        try {
            loadAction()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            failAction(e)
        } finally {
            loadingEndAction()
        }
    }

    /**
     * Runs the action on the main thread after the delay, unless the screen is gone by then.
     */
    fun postDelay(action: () -> Unit, delayMillis: Long) {
        mMainHandler.postDelayed({ if (!isDestroyed) action() }, delayMillis)
    }

    /**
     * Merges one page into [dataSource]: page 1 replaces the list and turns load-more on only for
     * a full page; a later page ends load-more when shorter than [pageSize].
     */
    fun <T, K : BaseViewHolder> quickSetNewData(
        pageIndex: Int,
        pageSize: Int,
        newData: List<T>,
        dataSource: MutableList<T>,
        adapter: BaseQuickAdapter<T, K>
    ) {
        if (pageIndex == 1) {
            dataSource.clear()
            adapter.setNewData(dataSource)
            adapter.setEnableLoadMore(newData.size >= pageSize)
        } else if (newData.size < pageSize) {
            adapter.loadMoreEnd()
        } else {
            adapter.loadMoreComplete()
        }
        dataSource.addAll(newData)
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        mMainHandler.removeCallbacksAndMessages(null)
        mLoadingDialog?.dismiss()
        mLoadingDialog = null
        super.onDestroy()
    }
}
