/*
 * Collects the app's top-level extension helpers. Request signing hashes a JSON body plus a secret
 * through chained MD5 and SHA-1 before the result is added as a "sign" field. Image loaders prefix
 * bare object keys with the current bucket host and hand them to Glide with placeholders. Further
 * helpers convert base-layer responses and throwables into the app's ApiResponse types, gate
 * clicks on menu permissions, copy content URIs into app storage, and format values for display.
 * The only state kept is the per-view lastTime captured inside each onClickWithPermission closure.
 */
package com.garlalia.merchant.util

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.CycleInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.garlalia.base_core.data.IAPIResponse
import com.garlalia.base_core.util.RoundedCornerCenterCrop
import com.garlalia.base_core.util.convertToApiResponse
import com.garlalia.base_core.util.printErr
import com.garlalia.merchant.R
import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.app.OSSConfig
import com.garlalia.merchant.data.entity.FileEntity
import com.garlalia.merchant.data.remote.host.ApiHostManager
import com.garlalia.merchant.data.remote.response.ApiResponse
import com.garlalia.merchant.data.remote.response.PagingList
import com.garlalia.merchant.data.remote.response.SimpleApiResponse
import com.garlalia.merchant.widget.form.entity.SelectType
import com.luck.picture.lib.SimplePictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.makeramen.roundedimageview.RoundedImageView
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.util.Locale
import java.util.UUID
import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The signature is md5(sha1(md5(json + secret))), with each stage lowercased before it is hashed
 * again. An object with no keys signs the secret alone rather than its "{}" text plus the secret.
 */
@Throws(Exception::class)
fun JSONObject.convertToApiSign(secret: String): String {
    // When called from toRequestBody, "sign" has not been added yet, so it is not part of the
    // hashed text on a first call.
    return if (this.keys().hasNext()) {
        (this.toString() + secret).md5().lowercase().sha1().lowercase().md5().lowercase()
    } else {
        secret.md5().lowercase().sha1().lowercase().md5().lowercase()
    }
}

/**
 * Hashes the UTF-8 bytes that Kotlin's toByteArray uses by default and returns uppercase hex,
 * which is why the signing chain lowercases every result.
 */
@Throws(NoSuchAlgorithmException::class)
fun String.sha1(): String {
    return MessageDigest.getInstance("SHA-1").digest(this.toByteArray()).hex()
}

@Throws(NoSuchAlgorithmException::class)
fun String.md5(): String {
    return MessageDigest.getInstance("MD5").digest(this.toByteArray()).hex()
}

/**
 * Each signed byte is formatted as two unsigned uppercase hex digits, for example -1 becomes "FF".
 * A 16-byte MD5 digest therefore yields 32 characters and a 20-byte SHA-1 digest yields 40.
 */
fun ByteArray.hex(): String {
    return joinToString("") { "%02X".format(it) }
}

/**
 * Any text not starting with "http" (which also covers "https") is treated as an object key. It is
 * prefixed with the host read from OSSConfig at call time, with no separator inserted, so
 * "img/a.png" becomes host + "img/a.png".
 */
fun String.parseToOssUrl(): String {
    return if (!this.startsWith("http")) {
        OSSConfig.getCurrentBucketHost() + this
    } else {
        this
    }
}

fun ImageView.loadOSSUrl(objectKey: String?) {
    // A null or empty key shows the placeholder without starting a Glide request. A failed load
    // falls back to the same drawable.
    if (objectKey.isEmptyy()) {
        this.setImageResource(R.drawable.bg_place_holder)
    } else {
        // The !! relies on isEmptyy having returned false, which happens only for non-null,
        // non-empty text.
        Glide.with(this)
            .load(objectKey!!.parseToOssUrl())
            .error(R.drawable.bg_place_holder)
            .into(this)
    }
}

/**
 * Same flow as the single-argument overload, but the caller picks the placeholder, and the
 * host-prefix rule of parseToOssUrl is written out inline.
 */
fun ImageView.loadOSSUrl(objectKey: String?, placeHolderResId: Int) {
    if (objectKey.isEmptyy()) {
        this.setImageResource(placeHolderResId)
    } else {
        val imgUrl: String = if (objectKey?.startsWith("http") == true) {
            objectKey
        } else {
            OSSConfig.getCurrentBucketHost() + objectKey
        }
        Glide.with(this)
            .load(imgUrl)
            .error(placeHolderResId)
            .into(this)
    }
}

/**
 * A RoundedImageView receiver selects this more specific overload, which uses the circular
 * placeholder instead of the rectangular one.
 */
fun RoundedImageView.loadOSSUrl(objectKey: String?) {
    if (objectKey.isEmptyy()) {
        this.setImageResource(R.drawable.bg_place_holder_circle)
    } else {
        val imgUrl: String = if (objectKey?.startsWith("http") == true) {
            objectKey
        } else {
            OSSConfig.getCurrentBucketHost() + objectKey
        }
        Glide.with(this)
            .load(imgUrl)
            .error(R.drawable.bg_place_holder_circle)
            .into(this)
    }
}

fun ImageView.loadOSSUrlWithRoundedCorners(objectKey: String?, corners: Int) {
    if (objectKey.isEmptyy()) {
        this.setImageResource(R.drawable.bg_place_holder_circle)
    } else {
        val imgUrl: String = if (objectKey?.startsWith("http") == true) {
            objectKey
        } else {
            OSSConfig.getCurrentBucketHost() + objectKey
        }
        // RoundedCornerCenterCrop is applied as a bitmap transform, so the corner radius `corners`
        // is baked into the loaded image. The error and empty cases show the circular placeholder
        // untransformed.
        Glide.with(this)
            .load(imgUrl)
            .apply(
                RequestOptions.bitmapTransform(RoundedCornerCenterCrop(corners))
            )
            .error(R.drawable.bg_place_holder_circle)
            .into(this)
    }
}

fun String?.isEmptyy(): Boolean {
    // True for null and zero-length text. A string of spaces counts as not empty.
    return TextUtils.isEmpty(this)
}

fun String?.isNotEmptyy(): Boolean {
    return !this.isEmptyy()
}

/** IAPIResponse -> convert -> ApiResponse */
fun <T> IAPIResponse.toApiResponse(): ApiResponse<T> {
    // Only the status and error fields are copied, so the returned response always has null data.
    val respTmp = ApiResponse<T>(null)
    respTmp.isStatus = this.isStatus
    respTmp.errcode = this.errcode
    respTmp.errmsg = this.errmsg
    respTmp.errmsg4log = this.errmsg4log
    return respTmp
}

/** IAPIResponse -> convert -> SimpleApiResponse */
fun IAPIResponse.toSimpleApiResponse(): SimpleApiResponse {
    val respTmp = SimpleApiResponse()
    respTmp.isStatus = this.isStatus
    respTmp.errcode = this.errcode
    respTmp.errmsg = this.errmsg
    respTmp.errmsg4log = this.errmsg4log
    return respTmp
}

/** Throwable -> convert -> ApiResponse */
fun <T> Throwable.toApiResponse(): ApiResponse<T> {
    // convertToApiResponse maps the throwable into a base-layer response first. Its status and
    // error fields are then copied the same way the IAPIResponse converters do.
    val iResp: IAPIResponse = convertToApiResponse(this)
    val respTmp = ApiResponse<T>(null)
    respTmp.isStatus = iResp.isStatus
    respTmp.errcode = iResp.errcode
    respTmp.errmsg = iResp.errmsg
    respTmp.errmsg4log = iResp.errmsg4log
    return respTmp
}

/** Throwable -> convert -> SimpleApiResponse */
fun Throwable.toSimpleApiResponse(): SimpleApiResponse {
    val iResp: IAPIResponse = convertToApiResponse(this)
    val respTmp = SimpleApiResponse()
    respTmp.isStatus = iResp.isStatus
    respTmp.errcode = iResp.errcode
    respTmp.errmsg = iResp.errmsg
    respTmp.errmsg4log = iResp.errmsg4log
    return respTmp
}

/**
 * 有权限及具备0.6秒的防抖效果
 */
fun View.onClickWithPermission(identy: String, listener: View.() -> Unit) {
    // The permission is checked once, at setup time. Without it, no listener is installed at all,
    // and the view keeps whatever click handling it already had.
    if (this.havePermission(identy)) {
        // lastTime belongs to this closure, so each call has its own 600 ms window. For example,
        // after a click accepted at t=1000, a click at 1500 is dropped and one at 1700 runs.
        // Dropped clicks do not move the window.
        var lastTime = 0L
        this.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastTime > 600L) {
                lastTime = now
                listener(this@onClickWithPermission)
            }
        }
    }
}

fun String.havePermission() = BasicDataProxy.haveMenuPermission(this)

fun View.havePermission(identy: String) = BasicDataProxy.haveMenuPermission(identy)

/**
 * 根据权限设置按钮可见性，并返回结果，true：可见，false：隐藏
 */
fun View.havePermissionAuto(identy: String): Boolean {
    val havePermission = BasicDataProxy.haveMenuPermission(identy)
    // GONE removes the view from layout rather than just hiding it.
    visibility = if (havePermission) View.VISIBLE else View.GONE
    return havePermission
}

fun Uri.convertToFileEntity(context: Context): FileEntity {
    val fEntity = FileEntity()
    // Only URIs whose authority ends in "documents" are queried. For any other URI, the returned
    // entity is left completely unfilled, including uri.
    if (this.host?.lowercase()?.endsWith("documents") == true) {
        fEntity.uri = this
        try {
            context.contentResolver.query(this, null, null, null, null)?.run {
                val hasNext = moveToFirst()
                if (hasNext) {
                    val documentId = getString(getColumnIndex("document_id"))
                    // For IDs on the primary volume, the part after the first colon is appended to
                    // the external storage root. For example, "primary:Download/a.pdf" becomes
                    // root + "/Download/a.pdf". Other volumes leave real_path unset.
                    if (documentId.lowercase().startsWith("primary")) {
                        fEntity.real_path = Environment.getExternalStorageDirectory().absolutePath + "/" + documentId.split(":")[1]
                    }
                    fEntity.id = documentId
                    fEntity.display_name = getString(getColumnIndex("_display_name"))
                    fEntity.mime_type = getString(getColumnIndex("mime_type"))
                    fEntity.size = getString(getColumnIndex("_size"))
                }
                close()
            }
        } catch (ex: Exception) {
            // Query failures are only logged. Whatever fields were filled before the failure are
            // returned.
            printErr("Uri.convertToFileEntity -> $ex")
        }
    }
    return fEntity
}

fun Uri.copyToExternalFilesDir(context: Context): String {
    var filePath = ""
    // The display name comes from the first row, and the cursor is closed before copying. A null
    // cursor or an empty result leaves the returned path as "".
    context.contentResolver.query(this, null, null, null, null)?.run {
        val hasNext = moveToFirst()
        if (hasNext) {
            val originFileName = getString(getColumnIndex("_display_name"))
            close()
            filePath = copyToExternalFilesDir(context, originFileName)
        } else {
            close()
        }
    }
    return filePath
}

fun Uri.copyToExternalFilesDir(context: Context, fileName: String): String {
    var newFilePath = ""
    // A random UUID prefix keeps repeated copies of the same file apart, so "a.pdf" becomes
    // "<uuid>-a.pdf".
    val fName = UUID.randomUUID().toString() + "-" + fileName
    var iStream: InputStream? = null
    var fos: FileOutputStream? = null
    try {
        iStream = context.contentResolver.openInputStream(this)
        // Files go to the app-specific "temp" directory under external files. If either that
        // directory or the input stream is null, nothing is copied and "" is returned.
        val outFile = context.getExternalFilesDir("temp")
        if (iStream != null && outFile != null) {
            if (outFile.exists().not()) {
                outFile.mkdirs()
            }
            val ouFile = File("$outFile/$fName")
            fos = FileOutputStream(ouFile)

            val bis = BufferedInputStream(iStream)
            val bos = BufferedOutputStream(fos)
            val byteArray = ByteArray(1024)
            var bytes = bis.read(byteArray)
            // read returns -1 at the end of the stream, and the loop copies in chunks of up to 1
            // KB.
            while (bytes > 0) {
                bos.write(byteArray, 0, bytes)
                bos.flush()
                bytes = bis.read(byteArray)
            }
            // Closing the buffered stream also closes fos. The runCatching calls in finally close
            // again and ignore any errors.
            bos.close()
            fos.close()
            // The path is set only after the whole copy succeeds. Any exception leaves the result
            // as "".
            newFilePath = ouFile.absolutePath
        }
    } catch (ex: Exception) {
        printErr("Uri.copyToExternalFilesDir -> $ex")
    } finally {
        runCatching { iStream?.close() }
        runCatching { fos?.close() }
    }
    return newFilePath
}

fun Activity.hideKeyboard() {
    val inputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    if (inputMethodManager?.isActive == true) {
        // The window token comes from the focused view. With no focus it is null, and the hide
        // call gets null.
        inputMethodManager.hideSoftInputFromWindow(this.currentFocus?.windowToken, 0)
    }
}

fun Activity.showKeyboard() {
    val inputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    if (inputMethodManager?.isActive == true) {
        // showSoftInput needs a focused view, so nothing is shown when the activity has no focus.
        this.currentFocus?.let { inputMethodManager.showSoftInput(it, 0) }
    }
}

/**
 * 取汉字拼音的首字母，返回小写；无法转换时返回空字符串
 */
fun Char.parseToFirstLatter(): String {
    var letter = ""
    val defaultFormat = HanyuPinyinOutputFormat()
    // Output without tones makes the first character of each reading a plain letter.
    defaultFormat.toneType = HanyuPinyinToneType.WITHOUT_TONE
    try {
        // For a character with several readings, only the first is used. If the library cannot
        // convert the character, the exception is swallowed and "" is returned.
        val pinyins = PinyinHelper.toHanyuPinyinStringArray(this, defaultFormat)
        if (pinyins.count() > 0) {
            letter = pinyins[0][0].toString().lowercase()
        }
    } catch (ex: Exception) {
    }
    return letter
}

/**
 * 创建请求Body
 */
@Throws(Exception::class)
fun JSONObject.toRequestBody(apiHost: String): RequestBody {
    // This mutates the receiver by adding "sign". A second call on the same object would include
    // the earlier sign in the hashed text.
    this.put("sign", this.convertToApiSign(ApiHostManager.getAPIConfig(apiHost).apiSecret))
    return this.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
}

/**
 * 创建TMS专用请求Body
 */
@Throws(Exception::class)
fun JSONObject.toRequestBodyWithTMS(): RequestBody {
    // Same as toRequestBody, except the secret always comes from the config registered under
    // "api_host:tms".
    this.put("sign", this.convertToApiSign((ApiHostManager.getAPIConfig("api_host:tms").apiSecret)))
    return this.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
}

/**
 * 保存图片到系统相册
 */
fun Context.saveBitmapToAlbum(bitmap: Bitmap) {
    val contentValues = ContentValues()
    // Removing the dashes from a random UUID gives a 32-character name with a .png suffix.
    val fileName = UUID.randomUUID().toString().replace("-", "") + ".png"
    contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
    contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
    // On Android Q and later, RELATIVE_PATH places the image in DCIM. Older versions need the
    // absolute DATA path instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
    } else {
        contentValues.put(MediaStore.Images.Media.DATA, Environment.getExternalStorageDirectory().path + "/" + Environment.DIRECTORY_DCIM + "/" + fileName)
    }
    val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
    if (uri != null) {
        contentResolver.openOutputStream(uri)?.apply {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, this)
            close()
        }
    }
}

/**
 * View生成位图
 */
fun View.parseToBitmap(imgWidth: Int, imgHeight: Int): Bitmap {
    // AT_MOST lets the view be smaller than the given bounds, and layout uses the measured size.
    // For example, content measuring 300×120 inside 720×1280 bounds yields a 300×120 bitmap.
    measure(View.MeasureSpec.makeMeasureSpec(imgWidth, View.MeasureSpec.AT_MOST),
        View.MeasureSpec.makeMeasureSpec(imgHeight, View.MeasureSpec.AT_MOST)
    )
    layout(0, 0, measuredWidth, measuredHeight)
    val bmp = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bmp)
    draw(canvas)
    return bmp
}

/**
 * View摇晃动画效果
 */
fun View.shakeShake(animEndListener: (() -> Unit)?) {
    this.shakeShake(animEndListener, true)
}

/**
 * View摇晃动画效果
 */
fun View.shakeShake(animEndListener: (() -> Unit)?, hapticFeedback: Boolean) {
    this.shakeShake(animEndListener, hapticFeedback, -5f, 5f, 0f)
}

/**
 * View摇晃动画效果，values为摇晃效果范围
 */
fun View.shakeShake(animEndListener: (() -> Unit)?, hapticFeedback: Boolean, vararg values: Float) {
    // Animates translationX through the given values. The default overloads pass -5, 5, 0 pixels.
    val animation = ObjectAnimator.ofFloat(this, "translationX", *values)
    // CycleInterpolator(5f) plays five full swings within the 300 ms duration, about 60 ms each.
    animation.interpolator = CycleInterpolator(5f)
    animation.duration = 300
    animation.addListener(object: Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            // Only the end callback is used. An Animator also reports end after a cancel, so the
            // callback runs in both cases.
            animEndListener?.invoke()
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationStart(animation: Animator) {

        }
    })
    animation.start()
    // The vibration starts together with the animation, not after it ends.
    if (hapticFeedback) this.hapticFeedbackError()
}

/**
 * 触发Error类型的震动
 */
fun View.hapticFeedbackError() {
    // Two pulses 150 ms apart mark an error, as opposed to the single pulse of
    // hapticFeedbackSuccess. FLAG_IGNORE_GLOBAL_SETTING requests feedback even when it is disabled
    // in system settings.
    this.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
    this.postDelayed({
        this.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
    }, 150)
}

/**
 * 触发Success类型的震动
 */
fun View.hapticFeedbackSuccess() {
    this.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
}

/**
 * 转换成正常金额格式
 */
fun String?.toSimpleAmount(): String {
    return if (this.isEmptyy()) {
        "0.00"
    } else {
        try {
            // Uses grouping separators and exactly two decimals, so "1234.5" becomes "1,234.50".
            // Unparsable text such as "abc" is returned unchanged, and null or empty text gives
            // "0.00".
            val df = DecimalFormat("##,##0.00")
            val dValue = this!!.toDouble()
            df.format(dValue)
        }catch (ex: Exception){
            this!!
        }
    }
}

/**
 * 通用转换API返回类型PagingList到MutableLiveData
 */
fun <T> MutableLiveData<List<T>>.postValue(resp: ApiResponse<PagingList<T>>?) {
    if (resp?.isSuccess == true && resp.data?.data != null) {
        // On success the inner list is posted, otherwise an empty list. Observers therefore always
        // receive a non-null list.
        this.postValue(resp.data?.data ?: arrayListOf())
    } else {
        this.postValue(arrayListOf())
    }
}

/**
 * 通用获取API分页数据PagingList
 */
fun <T> ApiResponse<PagingList<T>>.getPagingList(): List<T> {
    // Returns the inner page list only when the call succeeded and it is present. Otherwise it
    // returns a new empty list.
    return if (this.isSuccess && this.data?.data != null) {
        this.data?.data ?: arrayListOf()
    } else {
        arrayListOf()
    }
}

/**
 * 通用获取ApiResponse<List<T>>返回值
 */
fun <T> ApiResponse<List<T>>.getListData(): List<T> {
    // Same rule as getPagingList, applied to a response whose data is the list itself.
    return if (this.isSuccess && this.data != null) {
        this.data ?: arrayListOf()
    } else {
        arrayListOf()
    }
}

fun String?.nullOrDefValue(): String {
    // Null or empty text is shown as "--".
    return if (this.isNotEmptyy()) this.toString() else "--"
}

/**
 * 拍照或者从相册选择
 * @param type SelectType.ImgTake拍照 or SelectType.ImgPick相册
 */
fun Activity.openCameraOrGallery(type: SelectType, fileNum: Int, listener: ((List<LocalMedia>?) -> Unit)) {
    // All three permissions are requested together, and a picker opens only from onGranted.
    XXPermissions.with(this)
        .permission(Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
        .request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                // The camera path needs CAMERA among the granted permissions. The gallery path
                // opens whatever subset was granted.
                if (type == SelectType.ImgTake && permissions?.contains(Permission.CAMERA) == true) {
                    SimplePictureSelector.openCamera(this@openCameraOrGallery, PictureMimeType.ofImage(),
                        object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: List<LocalMedia>?) {
                                listener(result)
                            }

                            override fun onCancel() {
                                // A cancel reaches the listener as null, which is distinct from an
                                // empty result list.
                                listener(null)
                            }
                        })
                } else if (type == SelectType.ImgPick) {
                    SimplePictureSelector.openGallery(this@openCameraOrGallery, fileNum,
                        object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: List<LocalMedia>?) {
                                listener(result)
                            }

                            override fun onCancel() {
                                listener(null)
                            }
                        })
                }
            }

            override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                // Denial only runs the library's default handling. The listener is never called.
                super.onDenied(permissions, never)
            }
        })
}

/**
 * 将整数转换成汉字，目前只支持20及20以下
 */
fun Int.parseHanYuNum(): String {
    // Any value outside 1..20, including 0 and negatives, returns "".
    return when (this) {
        1 -> "一"
        2 -> "二"
        3 -> "三"
        4 -> "四"
        5 -> "五"
        6 -> "六"
        7 -> "七"
        8 -> "八"
        9 -> "九"
        10 -> "十"
        11 -> "十一"
        12 -> "十二"
        13 -> "十三"
        14 -> "十四"
        15 -> "十五"
        16 -> "十六"
        17 -> "十七"
        18 -> "十八"
        19 -> "十九"
        20 -> "二十"
        else -> ""
    }
}
