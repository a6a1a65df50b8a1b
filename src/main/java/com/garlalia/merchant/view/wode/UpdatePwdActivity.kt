/*
 * Lets the user change a password: the title bar's action click checks three masked input fields
 * in order, and only when all are filled and the two new entries match does it pass the old and
 * new values to UpdatePwdVM.updatePWD. The result comes back through updatePwdLD and either shows
 * a success toast and closes the screen or shows the response's error message. loadingLD is handed
 * to initLiveData in onCreate.
 */
package com.garlalia.merchant.view.wode

import android.os.Bundle
import android.text.InputType
import androidx.lifecycle.ViewModelProvider
import com.garlalia.base_core.view.BaseActivity
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.merchant.R
import com.garlalia.merchant.data.remote.response.SimpleApiResponse
import com.garlalia.merchant.util.isEmptyy
import com.garlalia.merchant.viewmodel.wode.UpdatePwdVM
import com.garlalia.merchant.widget.simpleform.SimpleInputFormView
import dagger.hilt.android.AndroidEntryPoint

/**
 * 修改密码
 */
@AndroidEntryPoint(BaseActivity::class)
class UpdatePwdActivity : Hilt_UpdatePwdActivity() {
    /**
     * Each lazy lookup runs once, on first access, and the result is reused after that.
     */
    private val mViewModel by lazy { ViewModelProvider(this).get(UpdatePwdVM::class.java) }
    private val mStvTitle by lazy { findViewById<SimpleTitleView>(R.id.stv_title) }
    private val mUpaSifvOldPwd by lazy { findViewById<SimpleInputFormView>(R.id.upa_sifv_old_pwd) }
    private val mUpaSifvNewPwd by lazy { findViewById<SimpleInputFormView>(R.id.upa_sifv_new_pwd) }
    private val mUpaSifvNewPwdAgain by lazy { findViewById<SimpleInputFormView>(R.id.upa_sifv_new_pwd_again) }


    override fun getActivityBaseConfig(): BaseConfig {
        return BaseConfig(R.layout.activity_update_pwd, BaseConfig.StatusBarMode.DARK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initLiveData(mViewModel.loadingLD)

        mStvTitle.setOnActionClickListener {
            updatePWD()
        }
        setupSimpleTitleView(mStvTitle)

        // All three fields get the same flags, so every entry is masked as password text.
        mUpaSifvOldPwd.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        mUpaSifvNewPwd.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        mUpaSifvNewPwdAgain.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)

        // The observer is tied to this activity's lifecycle. On failure the screen stays open with
        // the typed values, so the user can retry.
        mViewModel.updatePwdLD.observe(this, { response: SimpleApiResponse ->
            if (response.isSuccess) {
                showToast("密码修改成功")
                finish()
            } else {
                showToast(response.errToastMsg)
            }
        })
    }

    /**
     * The first failing check decides the toast, and no request is sent. The match check compares
     * string contents, and the old password is never compared with the new one. Example: old "a",
     * new "b", again "c" shows the mismatch toast and sends nothing.
     */
    private fun updatePWD() {
        if (mUpaSifvOldPwd.getInputText().isEmptyy()) {
            showToast("请输入旧密码")
        } else if (mUpaSifvNewPwd.getInputText().isEmptyy()) {
            showToast("请输入新密码")
        } else if (mUpaSifvNewPwdAgain.getInputText().isEmptyy()) {
            showToast("请再次输入新密码")
        } else if (mUpaSifvNewPwd.getInputText() != mUpaSifvNewPwdAgain.getInputText()) {
            showToast("两次密码输入不一致")
        } else {
            mViewModel.updatePWD(mUpaSifvOldPwd.getInputText(), mUpaSifvNewPwd.getInputText())
        }

    }
}
