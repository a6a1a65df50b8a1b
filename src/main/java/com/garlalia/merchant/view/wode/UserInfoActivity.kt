/*
 * Shows the signed-in employee's profile and lets the user edit it, then saves the changes to the
 * server. onCreate connects the rows to their dialogs, initBD sets up those dialogs once, and
 * setVm observes the view model before it asks for the employee. A loaded employee is kept in
 * mEmployee and shown in the form. saveData copies the form into mEmployee and, when a cropped
 * avatar was picked, uploads it to OSS before the edit request. The edit observer then updates the
 * cached current user and posts UserInfoChangeEvent, but only after a new avatar was uploaded.
 */
package com.garlalia.merchant.view.wode

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.util.printErr
import com.garlalia.base_core.util.printLog
import com.garlalia.base_core.util.loadUrl
import com.garlalia.base_core.view.BaseActivity
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.base_core.widget.BottomItemsDialog
import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.merchant.R
import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.data.entity.CityEntity
import com.garlalia.merchant.data.entity.EmployeeEntity
import com.garlalia.merchant.event.UserInfoChangeEvent
import com.garlalia.merchant.opensdk.oss.OSSOpenAPI
import com.garlalia.merchant.opensdk.oss.OSSUploadEntity
import com.garlalia.merchant.util.CityUtil
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.loadOSSUrl
import com.garlalia.merchant.viewmodel.wode.UserInfoVM
import com.garlalia.merchant.widget.citypicker.CityPickerDialog
import com.garlalia.merchant.widget.citypicker.OnCityPickedListener
import com.garlalia.merchant.widget.datepicker.DatePickerDialog
import com.garlalia.merchant.widget.simpleform.SimpleInputFormView
import com.garlalia.merchant.widget.simpleform.SimpleTextFormView
import com.luck.picture.lib.SimplePictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.makeramen.roundedimageview.RoundedImageView
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * 用户信息
 */
@AndroidEntryPoint(BaseActivity::class)
class UserInfoActivity : Hilt_UserInfoActivity() {

    /**
     * Filled by Hilt injection, so it is read only after super.onCreate, in initBD, where it sets
     * up the city picker.
     */
    @Inject
    lateinit var mCityUtil: CityUtil
    @Inject
    lateinit var mOSSOpenAPI: OSSOpenAPI

    /**
     * Reset at the start of each save and set only when an avatar upload succeeds; the editLD
     * observer reads it to decide whether other screens must be told.
     */
    private var mNeedNoticeOtherPageUpdateUserInfo = false
    /**
     * Null until employeeLD returns data; saveData both changes and reads it, so a save made
     * before it loads sends "" for id, avatar, phone and email and "1" for sex.
     */
    private var mEmployee: EmployeeEntity? = null
    // 裁剪之后的头像存起来
    private var mTempLocalMedia: LocalMedia? = null

    /**
     * Each view is looked up on first use, so none may be touched before the layout from
     * getActivityBaseConfig is in place.
     */
    private val mUiaStvTitle by lazy { findViewById<SimpleTitleView>(R.id.uia_stv_title) }
    private val mUiaRivIcon by lazy { findViewById<RoundedImageView>(R.id.uia_riv_icon) }
    private val mUiaStfvId by lazy { findViewById<SimpleTextFormView>(R.id.uia_stfv_id) }
    private val mUiaStfvName by lazy { findViewById<SimpleTextFormView>(R.id.uia_stfv_name) }
    private val mUiaStfvDept by lazy { findViewById<SimpleTextFormView>(R.id.uia_stfv_dept) }
    private val mUiaStfvGender by lazy { findViewById<SimpleTextFormView>(R.id.uia_stfv_gender) }
    private val mUiaStfvBirthday by lazy { findViewById<SimpleTextFormView>(R.id.uia_stfv_birthday) }
    private val mUiaStfvCity by lazy { findViewById<SimpleTextFormView>(R.id.uia_stfv_city) }
    private val mUiaStfvPhone by lazy { findViewById<SimpleTextFormView>(R.id.uia_stfv_phone) }
    private val mUiaStfvOlPhone by lazy { findViewById<SimpleInputFormView>(R.id.uia_stfv_ol_phone) }
    private val mUiaStfvEmail by lazy { findViewById<SimpleInputFormView>(R.id.uia_stfv_email) }
    private val mUiaStfvSign by lazy { findViewById<SimpleInputFormView>(R.id.uia_stfv_sign) }

    /**
     * Created lazily but configured once in initBD, before any click can show them.
     */
    private val mImageChooseBD by lazy { BottomItemsDialog(this) }
    private val mGenderChooseBD by lazy { BottomItemsDialog(this) }
    private val mBirthDayPickerDialog by lazy { DatePickerDialog(this, "today") }
    private val mCityPickerDialog by lazy { CityPickerDialog(this) }

    private val vm by lazy { initViewModel(UserInfoVM::class.java) }

    /**
     * Supplies the layout and a dark status bar to BaseActivity.
     */
    override fun getActivityBaseConfig(): BaseConfig =
        BaseConfig(R.layout.activity_user_info, BaseConfig.StatusBarMode.DARK)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mUiaStvTitle.setOnActionClickListener {
            saveData()
        }
        setupSimpleTitleView(mUiaStvTitle)

        onClick(mUiaRivIcon) { mImageChooseBD.show() }
        mUiaStfvGender.setOnFromClickListener { mGenderChooseBD.show() }
        mUiaStfvBirthday.setOnFromClickListener { mBirthDayPickerDialog.show() }
        mUiaStfvCity.setOnFromClickListener { mCityPickerDialog.show() }
        // Passes the id and phone that the form rows currently show to the phone-change screen.
        mUiaStfvPhone.setOnFromClickListener {
            Intent(this, UpdatePhoneActivity::class.java).apply {
                putExtra("id", mUiaStfvId.getFormValue())
                putExtra("phone", mUiaStfvPhone.getFormValue())
                startActivity(this)
            }
        }

        // Dialog listeners are set here; the dialogs only appear later, on click.
        initBD()
        setVm()
    }

    /**
     * Registers both observers, then sends the employee request, and sends it only if the cached
     * current user has an id.
     */
    private fun setVm() {
        vm.employeeLD.observe(this, {
            // A failed load is ignored and the form rows keep their layout defaults.
            if (it.isSuccess) setupBasicData(it.data)
        })

        vm.editLD.observe(this, {
            // Ends the loading state that saveData starts, on success or failure.
            hideLoading()
            if (it.isSuccess) {
                showToast("修改成功")
                // Without a new avatar, a successful save only shows the toast.
                if (!mNeedNoticeOtherPageUpdateUserInfo) return@observe
                // Copies the uploaded key into the cached current user only when the avatar is
                // non-null, then refreshes the local copy.
                mEmployee?.avatar?.apply {
                    BasicDataProxy.getCurrentUser()?.avatar = this
                    BasicDataProxy.refreshLocalUserEntity()
                }
                EventBus.getDefault().post(UserInfoChangeEvent(mEmployee?.id ?: ""))
            } else {
                showToast(it.errToastMsg)
            }
        })

        // 请求员工信息
        BasicDataProxy.getCurrentUser()?.id?.apply { vm.httpGetEmployee(this) }
    }

    /**
     * Only id, avatar, sex, phone and email go to httpEditEmployee. Birthday and city are shown on
     * screen but are not sent.
     */
    private fun saveData() {
        mNeedNoticeOtherPageUpdateUserInfo = false
        showLoading()
        // The phone comes from the text row, which only holds the loaded value; the email comes
        // from the editable input.
        mEmployee?.phone = mUiaStfvPhone.getFormValue()
        mEmployee?.email = mUiaStfvEmail.getInputText()
        // With no picked image or an empty cutPath, the existing avatar key is sent as is and no
        // upload happens.
        if (mTempLocalMedia == null || !mTempLocalMedia?.cutPath.isNotEmptyy()) {
            vm.httpEditEmployee(
                mEmployee?.id ?: "", mEmployee?.avatar ?: "",
                mEmployee?.sex ?: "1", mEmployee?.phone ?: "",
                mEmployee?.email ?: ""
            )
        } else {
            // The edit request waits for the upload, and the returned objectKey replaces the
            // avatar key.
            mOSSOpenAPI.ossUpload(mTempLocalMedia!!.cutPath, object : OSSOpenAPI.SimpleOSSCompletedCallback {
                override fun onSuccess(uploadEntity: OSSUploadEntity) {
                    // Set true so the editLD observer copies the new avatar and posts the change
                    // event.
                    mNeedNoticeOtherPageUpdateUserInfo = true
                    mEmployee?.avatar = uploadEntity.objectKey
                    vm.httpEditEmployee(
                        mEmployee?.id ?: "", mEmployee?.avatar ?: "",
                        mEmployee?.sex ?: "1", mEmployee?.phone ?: "",
                        mEmployee?.email ?: ""
                    )
                }

                // On upload failure no edit request is sent and the notify flag stays false; the
                // loading state is cleared and the user is told the save did not go through.
                override fun onFailure(errorCode: Int, uploadEntity: OSSUploadEntity) {
                    hideLoading()
                    showToast("头像上传失败，保存未成功")
                    printLog("oss onFailure errorCode -> $errorCode ; $uploadEntity")
                }
            })
        }
    }

    /**
     * A null entity is ignored. Null fields leave their rows as they were, so the rows show a mix
     * of old and new values.
     */
    private fun setupBasicData(entity: EmployeeEntity?) {
        entity?.also {
            mEmployee = entity
            it.avatar?.apply { mUiaRivIcon.loadOSSUrl(this, R.mipmap.ic_wode_user_icon) }
            it.id?.apply { mUiaStfvId.setFormValue(this) }
            it.realname?.apply { mUiaStfvName.setFormValue(this) }
            it.dept_name?.apply { mUiaStfvDept.setFormValue(this) }
            // Only "1" shows 男; any other value, including "2", shows 女.
            it.sex?.apply { mUiaStfvGender.setFormValue(if (this == "1") "男" else "女") }
            it.phone?.apply { mUiaStfvPhone.setFormValue(this) }
            it.email?.apply { mUiaStfvEmail.setFormValue(this) }
        }
    }

    private fun initBD() {
        mImageChooseBD.setItems(mutableListOf("拍照", "从相册中选取"))
            .setItemClickedAutoDismiss(true)
            .setOnBottomItemClickListener { position, _ ->
                openCameraOrGallery(position)
            }

        // Position 0 stores sex "1" and any other position stores "2". If mEmployee is still null,
        // only the row text changes.
        mGenderChooseBD.setItems(mutableListOf("男", "女"))
            .setItemClickedAutoDismiss(true)
            .setOnBottomItemClickListener { position, _ ->
                if (position == 0) {
                    mEmployee?.sex = "1"
                    mUiaStfvGender.setFormValue("男")
                } else {
                    mEmployee?.sex = "2"
                    mUiaStfvGender.setFormValue("女")
                }
            }

        // now is taken once, when initBD runs, so the limit stays at the day the screen opened
        // even if it stays open past midnight.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val now = format.format(Calendar.getInstance().time)
        mBirthDayPickerDialog.setOrigSelect(null)
        mBirthDayPickerDialog.setOnDatePickedListener {
            if (TextUtils.isEmpty(it)) showToast("出错了")
            else {
                try {
                    // Both dates are parsed with the same day-only pattern, and after() is strict,
                    // so today is accepted. For example, a pick of 2099-01-01 shows the toast and
                    // the row stays unchanged.
                    val selectDate = format.parse(it)
                    val nowDate = format.parse(now)
                    selectDate ?: return@setOnDatePickedListener
                    nowDate ?: return@setOnDatePickedListener
                    if (selectDate.after(nowDate)) showToast("请选择正确日期")
                    else mUiaStfvBirthday.setFormValue(it)
                } catch (e: Exception) {
                    // A date that will not parse is logged, and the user sees no message.
                    printErr("$e")
                }
            }
        }

        // The picker reads its region data from the injected CityUtil.
        mCityPickerDialog.setup(mCityUtil)
        mCityPickerDialog.setOnCityPickedListener(object : OnCityPickedListener {
            override fun onCityPicked(vararg cityEntities: CityEntity) {
                // Only a pick of exactly three levels yields text, such as "A B C". Any other
                // count leaves the row unchanged, and the city is never stored in mEmployee.
                when (cityEntities.size) {
                    3 -> "${cityEntities[0].name} ${cityEntities[1].name} ${cityEntities[2].name}"
                    else -> null
                }?.apply {
                    mUiaStfvCity.setFormValue(this)
                }
            }
        })
    }

    /**
     * 选择图片来源
     */
    private fun openCameraOrGallery(type: Int) {
        // Camera and storage permissions are asked for both sources. Position 0 of the image
        // dialog (拍照) opens the camera with crop, and any other position opens single-image
        // gallery crop.
        XXPermissions.with(this)
            .permission(
                "android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (type == 0) {
                        SimplePictureSelector.openCameraImageCrop(this@UserInfoActivity, MyOnResultCallbackListener())
                    } else {
                        SimplePictureSelector.openGallerySingleCrop(this@UserInfoActivity, MyOnResultCallbackListener())
                    }
                }

                // Denial is passed to the default handling only, and no picker opens.
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                }
            })
    }

    /**
     * 头像图片选取回调
     */
    inner class MyOnResultCallbackListener : OnResultCallbackListener<LocalMedia> {

        /**
         * Only the first result is kept. The preview updates only when it has a crop path, and
         * saveData checks cutPath again before it uploads.
         */
        override fun onResult(result: MutableList<LocalMedia>?) {
            if (!result.isNullOrEmpty()) {
                mTempLocalMedia = result[0]
                if (mTempLocalMedia?.cutPath.isNotEmptyy()) {
                    mUiaRivIcon.loadUrl(mTempLocalMedia!!.cutPath)
                }
            }
        }

        /**
         * Cancelling keeps any earlier selection in mTempLocalMedia.
         */
        override fun onCancel() {

        }
    }

}
