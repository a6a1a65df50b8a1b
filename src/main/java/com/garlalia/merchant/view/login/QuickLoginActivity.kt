/*
 * Runs the quick-login screen for a user who is already known. It reads that user's saved
 * biometric and pattern settings from the local database, lists the login methods that are turned
 * on, and starts the first one. Face ID and Touch ID go through the BiometricAuthManager
 * singleton, while the pattern is checked locally against the stored string. When any method
 * succeeds, the view model refreshes the token. The activity then moves to MainActivity or back to
 * LoginActivity, but only after both the success animation and the token result have arrived.
 * Counters and flags shared between the view handlers and the callbacks limit retries and make
 * sure navigation happens once.
 */
package com.garlalia.merchant.view.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.base_core.view.BaseVMActivity
import com.garlalia.base_core.widget.BottomItemsDialog
import com.garlalia.biometric.BiometricAuthManager
import com.garlalia.biometric.model.BiometricAuthCallback
import com.garlalia.merchant.R
import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.data.entity.BiometricInfoEntity
import com.garlalia.merchant.data.local.AppDatabase
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.loadOSSUrl
import com.garlalia.merchant.util.shakeShake
import com.garlalia.merchant.view.home.MainActivity
import com.garlalia.merchant.viewmodel.login.QuickLoginVM
import com.garlalia.merchant.widget.auth.AuthErrorDialog
import com.garlalia.merchant.widget.auth.OnAuthActionListener
import com.garlalia.merchant.widget.auth.SimpleAuthDialog
import com.garlalia.patternlock.inte.OnPatternChangeListener
import com.garlalia.patternlock.view.PatternLockerView
import com.makeramen.roundedimageview.RoundedImageView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 快速登录 登录页
 */
@AndroidEntryPoint(BaseVMActivity::class)
class QuickLoginActivity: Hilt_QuickLoginActivity<QuickLoginVM>() {

    override fun getActivityBaseConfig(): BaseConfig = BaseConfig(R.layout.activity_quick_login, -1, BaseConfig.StatusBarMode.DARK)

    /**
     * Hilt fills this in during super.onCreate, so init() can read biometric info from it.
     */
    @Inject
    lateinit var mAppDatabase:AppDatabase

    /**
     * Every view reference is looked up on first access, so none may be read before the layout is
     * in place.
     */
    private val mQlaRivHead:RoundedImageView by lazy{findViewById(R.id.qla_riv_head)}
    private val mQlaTvName:TextView by lazy{findViewById(R.id.qla_tv_name)}
    private val mQlaTvPatternHint:TextView by lazy{findViewById(R.id.qla_tv_pattern_hint)}
    private val mQlaPlvPatternLock:PatternLockerView by lazy{findViewById(R.id.qla_plv_pattern_lock)}
    private val mQlaLlFaceId:LinearLayout by lazy{findViewById(R.id.qla_ll_face_id)}
    private val mQlaLlTouchId:LinearLayout by lazy{findViewById(R.id.qla_ll_touch_id)}
    private val mQlaTvChangeType:TextView by lazy{findViewById(R.id.qla_tv_change_type)}

    /**
     * The dialogs are built on first use. setListener() wires their listeners before any of them
     * can be shown.
     */
    private val mChangeTypeDialog:BottomItemsDialog by lazy { BottomItemsDialog(this) }
    private val mSimpleAuthDialog:SimpleAuthDialog by lazy { SimpleAuthDialog(this) }
    private val mAuthErrorDialog:AuthErrorDialog by lazy { AuthErrorDialog(this) }

    /**
     * This stays null until the database lookup in init() finishes. While it is null,
     * setAuthInfo() does nothing, and a drawn pattern can never match because null never equals
     * the built string.
     */
    private var mCurrentBiometricInfoEntity:BiometricInfoEntity? = null
    /**
     * Counts down from 5. A value of 5 means no pattern has failed yet and the hint is blank; 0
     * disables the lock view. The value is kept across recreation through the saved-state bundle.
     */
    private var mCurrentPatternFullAuthTime = 5 // 手势密码剩余可验证次数
    /**
     * Starts at 1 and grows with each retry notice. At 5 or more, new face and touch attempts are
     * blocked. Unlike the pattern counter, it is not written to the saved state, so it goes back
     * to 1 after the activity is recreated.
     */
    private var mCurrentBiometricAuthErrorTime = 1 // 生物识别认证错误计数

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the remaining pattern attempts. The key must match the one written in
        // onSaveInstanceState.
        savedInstanceState?.let {
            mCurrentPatternFullAuthTime = it.getInt("pattern_full_auth_time", mCurrentPatternFullAuthTime)
        }

        mQlaTvChangeType.onClick {
            mChangeTypeDialog.show()
        }

        // The face and touch panels start their method directly, skipping the chooser dialog.
        mQlaLlFaceId.onClick {
            startFaceIDLogin()
        }
        mQlaLlTouchId.onClick {
            startTouchIDLogin()
        }

        // Listeners, including the biometric callback, are registered before init() can start any
        // authentication.
        setListener()
        init()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("pattern_full_auth_time", mCurrentPatternFullAuthTime)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any running authentication on the shared manager so it does not outlive this
        // screen.
        BiometricAuthManager.getInstance().cancelAuth()
    }

    private fun init(){
        // If there is no user or the id is empty, nothing is loaded and no login method starts by
        // itself.
        BasicDataProxy.getCurrentUser().let {
            if (it != null && it.id.isNotEmptyy()){
                lifecycleScope.launch(Dispatchers.Main) {
                    // The method is chosen only after this lookup returns, so setAuthInfo() sees
                    // the stored settings.
                    mCurrentBiometricInfoEntity = mAppDatabase.biometricInfoDao().getBiometricInfo(it.id)
                    setAuthInfo()
                }

                mQlaRivHead.loadOSSUrl(it.avatar, R.mipmap.ic_def_head_img)
                mQlaTvName.text = it.realname
            }
        }
        // Only an emitted value of exactly true counts as a successful refresh; null or false both
        // lead to logout.
        vm.tokenRefreshLD.observe(this) {
            mHasGetNewToken = true
            mGetNewTokenResult = it == true
            authSuccessNavi2MainOrLogin()
        }
    }

    /**
     * Items are added in a fixed order: face, touch, pattern, then the always-present other-way
     * entry, so index 0 always exists. Example: with face off, touch on and a pattern saved, the
     * list is touch, pattern, other, and touch starts at once. If nothing is enabled, only the
     * other-way entry remains and the user goes straight to the full login.
     */
    private fun setAuthInfo(){
        if (mCurrentBiometricInfoEntity != null){
            val fontList = mutableListOf<String>()
            if (mCurrentBiometricInfoEntity?.isOpenFaceID == 1) fontList.add("面容ID登录")
            if (mCurrentBiometricInfoEntity?.isOpenTouchID == 1) fontList.add("触控ID登录")
            if (mCurrentBiometricInfoEntity?.patternPwd.isNotEmptyy()) fontList.add("手势密码登录")
            fontList.add("其他方式登录")

            // The click handler indexes the same list that was given to the dialog, so each
            // position maps to the label it shows.
            mChangeTypeDialog.setItems(fontList).setItemClickedAutoDismiss(true).setOnBottomItemClickListener { pos, _ ->  startAuth(fontList[pos])}
            startAuth(fontList[0])
        }
    }

    /**
     * Dispatches on the label text, so these strings must match the ones added in setAuthInfo().
     * Any other label logs the user out and opens the full login.
     */
    private fun startAuth(authType:String){
        when(authType){
            "面容ID登录" -> startFaceIDLogin()
            "触控ID登录" -> startTouchIDLogin()
            "手势密码登录" -> startPatternLogin()
            else ->{
                BasicDataProxy.logoutSuccess()
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }
        }
    }

    /**立即开启面容ID登录*/
    private fun startFaceIDLogin(){

        // Only the face panel is left visible. startBiometricAuth() reads this visibility to
        // decide which modality to run.
        mQlaTvPatternHint.visibility = View.GONE
        mQlaPlvPatternLock.visibility = View.GONE
        mQlaLlFaceId.visibility = View.VISIBLE
        mQlaLlTouchId.visibility = View.GONE

        // After five or more counted failures, the too-many warning is shown instead of a new
        // attempt. Passing true marks it as the face variant.
        if (mCurrentBiometricAuthErrorTime >= 5){
            mAuthErrorDialog.authErrorTooManyTimes(true)
        }else{
            startBiometricAuth()
        }
    }
    /**立即开启触屏ID登录*/
    private fun startTouchIDLogin(){

        mQlaTvPatternHint.visibility = View.GONE
        mQlaPlvPatternLock.visibility = View.GONE
        mQlaLlFaceId.visibility = View.GONE
        mQlaLlTouchId.visibility = View.VISIBLE

        if (mCurrentBiometricAuthErrorTime >= 5){
            mAuthErrorDialog.authErrorTooManyTimes(false)
        }else{
            startBiometricAuth()
        }
    }

    /**开始生物特征认证封装*/
    private fun startBiometricAuth(){
        // The modality is picked from whichever panel is visible; in pattern mode neither branch
        // runs. General capability is checked first, then support for that modality. The Soter
        // method is opened if it is not open yet, otherwise authentication starts. Any failed
        // check is shown as a toast.
        when {
            mQlaLlFaceId.visibility == View.VISIBLE -> {
                val result = BiometricAuthManager.getInstance().canAuthenticate(this)
                if (result.isSuccess()){
                    val checkResult = BiometricAuthManager.getInstance().isSupportFaceAuth(this)
                    if (checkResult.isSuccess()){

                        if (!BiometricAuthManager.getInstance().isOpenSoterFaceAuth()) {
                            BiometricAuthManager.getInstance().openSoterFaceAuth(this)
                        }else{
                            BiometricAuthManager.getInstance().authenticateWithSoterFace(this)
                        }
                    }else{
                        showToast(checkResult.errorMsg)
                    }
                }else{
                    showToast(result.errorMsg)
                }
            }
            mQlaLlTouchId.visibility == View.VISIBLE -> {
                val result = BiometricAuthManager.getInstance().canAuthenticate(this)
                if (result.isSuccess()){
                    val checkResult = BiometricAuthManager.getInstance().isSupportFingerprintAuth(this)
                    if (checkResult.isSuccess()){

                        if (!BiometricAuthManager.getInstance().isOpenSoterFingerprintAuth()) {
                            BiometricAuthManager.getInstance().openSoterFingerprintAuth(this)
                        }else{
                            BiometricAuthManager.getInstance().authenticateWithSoterFingerprint(this)
                        }
                    }else{
                        showToast(checkResult.errorMsg)
                    }
                }else{
                    showToast(result.errorMsg)
                }
            }
        }
    }

    /**
     * Shows only the pattern views. The hint follows the remaining attempts: 0 disables the lock
     * and opens the chooser, 5 leaves the hint blank, and 3, for example, shows three tries left.
     */
    private fun startPatternLogin(){

        mQlaTvPatternHint.visibility = View.VISIBLE
        mQlaPlvPatternLock.visibility = View.VISIBLE
        mQlaLlFaceId.visibility = View.GONE
        mQlaLlTouchId.visibility = View.GONE

        when {
            mCurrentPatternFullAuthTime <= 0 ->{
                mQlaTvPatternHint.text = "请使用其他方式登录"
                mQlaPlvPatternLock.isEnabled = false
                mChangeTypeDialog.show()
            }
            mCurrentPatternFullAuthTime >= 5 -> {
                mQlaTvPatternHint.text = ""
            }
            else ->{
                mQlaTvPatternHint.text = "手势密码验证不正确，剩余尝试${mCurrentPatternFullAuthTime}次"
            }
        }
    }

    /**
     * Set once navigation has happened, so a second success or token event cannot open another
     * screen.
     */
    private var _tempHasNaviPage = false
    private var mAuthSuccessAnimEnd = false
    private var mHasGetNewToken = false
    private var mGetNewTokenResult = false
    /**
     * Navigation needs both flags. Example: after a biometric success, the animation flag is reset
     * to false and a token refresh is requested. If the token result arrives first, this call
     * waits. The later animation-end callback sets the flag and then navigates. A failed refresh
     * logs out and opens LoginActivity instead.
     */
    private fun authSuccessNavi2MainOrLogin(){
        if (!_tempHasNaviPage && mAuthSuccessAnimEnd && mHasGetNewToken){

            _tempHasNaviPage = true
            if (mGetNewTokenResult){
                startActivity(Intent(this, MainActivity::class.java))
            }else{
                BasicDataProxy.logoutSuccess()
                startActivity(Intent(this, LoginActivity::class.java))
            }

            finish()
        }
    }

    private fun setListener(){
        // For the simple dialog, only the end of the success animation matters; retry and cancel
        // do nothing.
        mSimpleAuthDialog.setOnAuthActionListener(object : OnAuthActionListener{
            override fun onAuthSuccessAnimEnd() {
                mAuthSuccessAnimEnd = true
                authSuccessNavi2MainOrLogin()
            }

            override fun onAuthAgain() {

            }

            override fun onAuthCancel() {

            }
        })
        mAuthErrorDialog.setOnAuthActionListener(object : OnAuthActionListener{
            override fun onAuthSuccessAnimEnd() {
                mAuthSuccessAnimEnd = true
                authSuccessNavi2MainOrLogin()
            }

            // Starts authentication again and then resets the error dialog to its retry state.
            override fun onAuthAgain() {
                startBiometricAuth()
                mAuthErrorDialog.authAgain()
            }

            override fun onAuthCancel() {
                BiometricAuthManager.getInstance().cancelAuth()
                // The chooser appears only once biometric attempts are exhausted; an earlier
                // cancel just closes the dialog.
                if (mCurrentBiometricAuthErrorTime >= 5){
                    // 只有在生物识别认证错误次数达到最大时采取提示
                    mChangeTypeDialog.show()
                }
            }
        })

        mQlaPlvPatternLock.setOnPatternChangedListener(object : OnPatternChangeListener{
            override fun onStart(view: PatternLockerView) {

            }

            override fun onClear(view: PatternLockerView) {

            }

            override fun onChange(
                view: PatternLockerView,
                hitIndexList: MutableList<Int>
            ) {

            }

            override fun onComplete(
                view: PatternLockerView,
                hitIndexList: MutableList<Int>
            ) {
                // The drawn pattern is encoded by joining the hit indices. For example, a hit list
                // of 0, 1, 2, 5 becomes "0125", which is then compared with the stored string.
                val patternPwd = mCurrentBiometricInfoEntity?.patternPwd
                val sb = StringBuilder()
                hitIndexList.forEach {
                    sb.append(it)
                }

                if (patternPwd == sb.toString()){
                    // 密码一致
                    mAuthSuccessAnimEnd = true
                    mSimpleAuthDialog.loading("验证成功")
                    vm.refreshToken()
                }else{
                    // Example: the first wrong pattern drops the count from 5 to 4 and the hint
                    // shows four tries left.
                    mCurrentPatternFullAuthTime--

                    when {
                        mCurrentPatternFullAuthTime <= 0 ->{
                            mQlaTvPatternHint.text = "请使用其他方式登录"
                            mQlaPlvPatternLock.isEnabled = false
                            mChangeTypeDialog.show()
                        }
                        else ->{
                            mQlaTvPatternHint.text = "手势密码验证不正确，剩余尝试${mCurrentPatternFullAuthTime}次"
                        }
                    }
                    // 晃动
                    mQlaTvPatternHint.shakeShake {
                        // After the shake, the hint's offset is reset and the drawn path is
                        // cleared so the user can draw again.
                        mQlaTvPatternHint.translationX = 0f
                        mQlaPlvPatternLock.clearHitState()
                    }
                }
            }
        })

        BiometricAuthManager.getInstance().setBiometricAuthCallback(object : BiometricAuthCallback{
            override fun onShowLoading(msg: String?) {
                // No loading state is shown while the error dialog is open, so that dialog stays
                // in front.
                if (!mAuthErrorDialog.isShowing) mSimpleAuthDialog.loading()
            }

            override fun onHideLoading() {

            }

            override fun onShowAuthDialog(faceType: Int) {
                if (!mAuthErrorDialog.isShowing){
                    // faceType 1 means touch; any other value is treated as face. Elsewhere,
                    // faceType == 2 selects the face variant of the warning.
                    if (faceType == 1){
                        mSimpleAuthDialog.authWithTouchID()
                    }else{
                        mSimpleAuthDialog.authWithFaceID()
                    }
                }
            }

            override fun onHideAuthDialog(isAuthSuccess: Boolean) {

            }

            // The counter is checked before it is incremented. The first notice (1) shows nothing
            // and makes it 2. The second and third show the error dialog for that modality. The
            // fourth shows the too-many warning and makes it 5, after which new attempts are
            // blocked.
            override fun onNotifyAuthDialogOnceAgain(faceType: Int) {

                if (mCurrentBiometricAuthErrorTime == 2){
                    mSimpleAuthDialog.hide()
                    BiometricAuthManager.getInstance().cancelAuth()
                    if (faceType == 1){
                        mAuthErrorDialog.authErrorWithTouchID()
                    }else{
                        mAuthErrorDialog.authErrorWithFaceID()
                    }
                }else if (mCurrentBiometricAuthErrorTime == 3){
                    mSimpleAuthDialog.hide()
                    BiometricAuthManager.getInstance().cancelAuth()
                    if (faceType == 1){
                        mAuthErrorDialog.authErrorWithTouchID()
                    }else{
                        mAuthErrorDialog.authErrorWithFaceID()
                    }
                }else if (mCurrentBiometricAuthErrorTime >= 4){
                    mSimpleAuthDialog.hide()
                    BiometricAuthManager.getInstance().cancelAuth()
                    // 失败次数过多警告
                    mAuthErrorDialog.authErrorTooManyTimes(faceType == 2)
                }

                mCurrentBiometricAuthErrorTime++
            }

            override fun onAuthenticationSoterError(errMsgId: Int, errMsg: String) {
                // Only errors whose message contains this signature-error text restart
                // authentication; other Soter errors are ignored.
                if (errMsg.contains("签名错误")){
                    startBiometricAuth()
                }
            }

            override fun onAuthenticationStart() {

            }

            override fun onAuthenticationSucceeded() {

                // The flag is reset so navigation waits for whichever dialog ends its success
                // animation. That dialog's listener sets it back to true.
                mAuthSuccessAnimEnd = false
                vm.refreshToken()

                if (mSimpleAuthDialog.isShowing){
                    mSimpleAuthDialog.authSuccessEndLoading()

                }else{
                    mAuthErrorDialog.authSuccessEndLoading()
                }
            }

            override fun onAuthenticationFailed(faceType: Int) {

            }

            override fun onAuthenticationCancelled(faceType: Int) {

            }

            override fun onAuthenticationError(faceType:Int,errorMsgId: Int, errMsg: String?) {

                // 错误码 10308 或 "Too many failed" 视为失败次数过多
                if (errorMsgId == 10308 || (errMsg != null && errMsg.startsWith("Too many failed"))){

                    // 100 is past every threshold, so new face and touch attempts and the cancel
                    // handler all treat attempts as used up.
                    mCurrentBiometricAuthErrorTime = 100
                    mSimpleAuthDialog.hide()
                    // 失败次数过多警告
                    mAuthErrorDialog.authErrorTooManyTimes(faceType == 2)
                }
            }

            override fun onOpenSoterAuthSucceeded(faceType: Int) {
            }

            override fun onOpenSoterAuthFailed(faceType: Int) {
            }

            override fun onOpenSysAuthSucceeded() {
            }

            override fun onOpenSysAuthFailed() {
            }
        })
    }

    /**
     * Created on first use by the token observer in init() or by a refreshToken call.
     */
    private val vm:QuickLoginVM by lazy { initViewModel(QuickLoginVM::class.java) }

}
