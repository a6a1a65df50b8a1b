/*
 * Shows an image-upload form field as a four-column grid backed by a list of FormFileEntity items,
 * where a placeholder entry acts as the add tile while fewer than the field's filenum images are
 * present. Tapping the placeholder opens a take-photo or pick-from-album sheet and asks the
 * IActivityCoordinator to start selection under this view's id; picked LocalMedia return through
 * setSelectedImage, stored server keys through setFormDetail. getUploadFileList hands local files
 * out for upload, setFileOssObjKey writes each resulting object key back by UUID, and getFormData
 * serializes those keys. The entity and list that setup creates are read by most other methods, so
 * it must run first.
 */
package com.garlalia.merchant.widget.form;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlalia.base_core.widget.BottomItemsDialog;
import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.form.adapter.FormImageAdapter;
import com.garlalia.merchant.widget.form.entity.CustomFormEntity;
import com.garlalia.merchant.widget.form.entity.FieldRequiredErrEntity;
import com.garlalia.merchant.widget.form.entity.FormFileEntity;
import com.garlalia.merchant.widget.form.entity.SelectType;
import com.garlalia.merchant.widget.form.listener.IActivityCoordinator;
import com.garlalia.merchant.widget.form.listener.OnFormFileClickListener;
import com.garlalia.merchant.widget.form.picker.PickerEntity;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 表单ui组件之-图片
 */
public class FormImageView extends LinearLayout implements IFormView, OnFormFileClickListener {

    /**
     * Random UUID from init; passed to the coordinator when selecting and stamped on each file
     * entity so results can be matched to this view.
     */
    private String mFormViewId;
    private JSONObject mFormResultJSON;
    private CustomFormEntity mCustomFormEntity;
    private IActivityCoordinator mIActivityCoordinator;

    private LinearLayout mFilLlIconLayout;
    private TextView mFilTvIsRequired;
    private TextView mFilTvTitle;
    private RoundedImageView mFilRivIcon;
    private View mFilVRightArrow;
    private RecyclerView mFilRvContent;
    private View mFilVSplitLine;

    private BottomItemsDialog mImageChooseBD;
    private FormImageAdapter mFormImageAdapter;
    /**
     * Backing list shared with mFormImageAdapter, so every change here is followed by
     * notifyDataSetChanged; it holds loaded or picked images followed by the add placeholder while
     * there is room.
     */
    private List<FormFileEntity> mCurrentSelectImg;


    public FormImageView(Context context) {
        super(context);
        init();
    }

    public FormImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both constructors run this, so the layout is inflated and the child views are cached before
     * setup is called.
     */
    private void init() {
        mFormViewId = UUID.randomUUID().toString();
        LayoutInflater.from(getContext()).inflate(R.layout.layout_form_image, this);
        mFilLlIconLayout = (LinearLayout) findViewById(R.id.fil_ll_icon);
        mFilTvIsRequired = (TextView) findViewById(R.id.fil_tv_is_required);
        mFilTvTitle = (TextView) findViewById(R.id.fil_tv_title);
        mFilRivIcon = (RoundedImageView) findViewById(R.id.fil_riv_icon);
        mFilVRightArrow = findViewById(R.id.fil_v_right_arrow);
        mFilRvContent = (RecyclerView) findViewById(R.id.fil_rv_content);
        mFilVSplitLine = findViewById(R.id.fil_v_split_line);
    }

    @Override
    public void setup(CustomFormEntity mFormItemBean, boolean canEdit) {
        // A null entity leaves the list and adapter uncreated, so later calls that touch them
        // would have nothing to work on.
        if (mFormItemBean != null) {
            this.mCustomFormEntity = mFormItemBean;
            mFilTvTitle.setText(this.mCustomFormEntity.getLabel());
            mFilRvContent.setVisibility(VISIBLE);
            mFilRivIcon.setVisibility(GONE);


            // Starting with only the placeholder makes the grid show a single add tile before any
            // image exists.
            mCurrentSelectImg = new ArrayList<>();
            FormFileEntity defaultImg = new FormFileEntity();
            defaultImg.setPlaceholderAdd(true);
            mCurrentSelectImg.add(defaultImg);

            mFormImageAdapter = new FormImageAdapter(getContext(), R.layout.item_form_image, mCurrentSelectImg);
            mFormImageAdapter.setOnFormFileClickListener(this);
            mFilRvContent.setLayoutManager(new GridLayoutManager(getContext(), 4));
            mFilRvContent.setAdapter(mFormImageAdapter);
        }
    }

    @Override
    public String getFormViewId() {
        return mFormViewId;
    }

    @Override
    public void setEditable(boolean canEdit) {

    }

    @Override
    public JSONObject getFormData() {

        try {
            JSONObject mJSONObject = new JSONObject();
            mJSONObject.put("is_system", mCustomFormEntity.isSystem());
            mJSONObject.put("key", mCustomFormEntity.getId());

            // A filenum of 0 or 1 is sent as a single string: the first entry with a non-empty
            // object key, or "" when none has one yet. Larger limits send an array of every
            // non-empty key, skipping the placeholder and files still waiting for upload.
            if (mCustomFormEntity.getFilenum() <= 1) {
                mJSONObject.put("type", "text");
                mJSONObject.put("value", "");
                for (FormFileEntity bean : mCurrentSelectImg) {
                    if (!TextUtils.isEmpty(bean.getOssObjKey())) {
                        mJSONObject.put("value", bean.getOssObjKey());
                        break;
                    }
                }
            } else {
                mJSONObject.put("type", "arr");
                JSONArray mJSONArray = new JSONArray();
                for (FormFileEntity bean : mCurrentSelectImg) {
                    if (!TextUtils.isEmpty(bean.getOssObjKey())) {
                        mJSONArray.put(bean.getOssObjKey());
                    }
                }
                mJSONObject.put("value", mJSONArray);
            }

            return mJSONObject;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void setFormDetail(String result, Object obj) {
        // obj is either a List of object keys or a single value whose toString is used as the one
        // key; a null or empty-string obj changes nothing.
        if (obj != null && !TextUtils.isEmpty(obj.toString())) {
            List<FormFileEntity> imageList = new ArrayList<>();
            if (obj instanceof List) {
                List<String> mData = (List<String>) obj;
                for (int i = 0; i < mData.size(); i++) {
                    FormFileEntity mFormFileEntity = new FormFileEntity();
                    mFormFileEntity.setPlaceholderAdd(false);
                    mFormFileEntity.setOssObjKey(mData.get(i));
                    mFormFileEntity.setFormViewId(mFormViewId);
                    imageList.add(mFormFileEntity);
                }
            } else {
                FormFileEntity mFormFileEntity = new FormFileEntity();
                mFormFileEntity.setPlaceholderAdd(false);
                mFormFileEntity.setOssObjKey(obj.toString());
                mFormFileEntity.setFormViewId(mFormViewId);
                imageList.add(mFormFileEntity);
            }

            if (imageList.size() > 0) {
                // With a limit of 1 the loaded image replaces whatever is shown; otherwise the
                // trailing entry is dropped so the keys are appended and the placeholder re-added
                // only if room remains. Example: filenum 3 and list [placeholder] with one key
                // gives [k1], and since 1 < 3 a new placeholder follows.
                if (mCustomFormEntity.getFilenum() == 1) {
                    mCurrentSelectImg.clear();
                } else {
                    if (mCurrentSelectImg.size() > 0) {
                        mCurrentSelectImg.remove(mCurrentSelectImg.size() - 1);
                    }
                }

                mCurrentSelectImg.addAll(imageList);
                if (mCurrentSelectImg.size() < mCustomFormEntity.getFilenum()) {
                    FormFileEntity defaultImg = new FormFileEntity();
                    defaultImg.setPlaceholderAdd(true);
                    mCurrentSelectImg.add(defaultImg);
                }

                mFormImageAdapter.notifyDataSetChanged();
            }

        }

    }

    @Override
    public FieldRequiredErrEntity getFieldRequiredInfo() {
        // The flag comes from the entity; the message is a fixed prompt prefix followed by the
        // field label.
        return new FieldRequiredErrEntity(mCustomFormEntity.isRequired(), "请选择" + mCustomFormEntity.getLabel());
    }

    @Override
    public CustomFormEntity getCustomFormEntity() {
        return mCustomFormEntity;
    }

    @Override
    public List<FormFileEntity> getUploadFileList() {
        List<FormFileEntity> uploadFileList = new ArrayList<>();

        if (mCurrentSelectImg != null && mCurrentSelectImg.size() > 0) {
            for (FormFileEntity formFileBean : mCurrentSelectImg) {
                // Only images picked on this device with a resolved path qualify; entries loaded
                // from keys in setFormDetail and the placeholder are skipped.
                if (!formFileBean.isPlaceholderAdd() && formFileBean.isLocalFile() && !TextUtils.isEmpty(formFileBean.getRealPath())) {
                    uploadFileList.add(formFileBean);
                }
            }
        }
        return uploadFileList;
    }

    @Override
    public void setPickerDataSource(JSONArray pickerDataSource) {

    }

    @Override
    public void setSelectedEntity(List<PickerEntity> selectList) {

    }

    @Override
    public void setFileOssObjKey(String fileUUID, String ossObjKey) {
        // Matches on the entity UUID and stops at the first hit; the placeholder is skipped before
        // getUuid is read, and an empty id or key leaves the list untouched.
        if (!TextUtils.isEmpty(fileUUID) && !TextUtils.isEmpty(ossObjKey)) {
            if (mCurrentSelectImg != null && mCurrentSelectImg.size() > 0) {
                for (FormFileEntity formFileBean : mCurrentSelectImg) {
                    if (!formFileBean.isPlaceholderAdd() && formFileBean.getUuid().equals(fileUUID)) {
                        formFileBean.setOssObjKey(ossObjKey);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void setSelectedImage(List<LocalMedia> localMedia) {
        // A null or empty selection returns early, so the placeholder is not removed when nothing
        // was picked.
        if (localMedia == null || localMedia.size() == 0) {
            return;
        }
        // Same replace-or-append rule as setFormDetail: a limit of 1 clears the list, otherwise
        // the trailing add placeholder is dropped before the new images are appended.
        if (mCustomFormEntity.getFilenum() == 1) {
            mCurrentSelectImg.clear();
        } else {
            if (mCurrentSelectImg.size() > 0) {
                mCurrentSelectImg.remove(mCurrentSelectImg.size() - 1);
            }
        }

        for (LocalMedia localMedia2 : localMedia) {
            FormFileEntity formFileBean = new FormFileEntity();
            formFileBean.setId(String.valueOf(localMedia2.getId()));
            formFileBean.setDisplayName(localMedia2.getFileName());
            formFileBean.setMimeType(localMedia2.getMimeType());
            formFileBean.setSize(String.valueOf(localMedia2.getSize()));
            // The upload path prefers the cropped file, then the real path, then the raw path; the
            // Uri is always parsed from the raw path.
            if (!TextUtils.isEmpty(localMedia2.getCutPath())) {
                formFileBean.setRealPath(localMedia2.getCutPath());
            } else if (!TextUtils.isEmpty(localMedia2.getRealPath())) {
                formFileBean.setRealPath(localMedia2.getRealPath());
            } else {
                formFileBean.setRealPath(localMedia2.getPath());
            }
            formFileBean.setUri(Uri.parse(localMedia2.getPath()));
            formFileBean.setFormViewId(mFormViewId);
            mCurrentSelectImg.add(formFileBean);
        }

        // Example: filenum 4 and list [a, placeholder]; picking b and c removes the placeholder,
        // gives [a, b, c], and since 3 < 4 a placeholder is appended again.
        if (mCurrentSelectImg.size() < mCustomFormEntity.getFilenum()) {
            FormFileEntity defaultImg = new FormFileEntity();
            defaultImg.setPlaceholderAdd(true);
            mCurrentSelectImg.add(defaultImg);
        }

        mFormImageAdapter.notifyDataSetChanged();
    }

    public void setIActivityCoordinator(IActivityCoordinator mIActivityCoordinator) {
        this.mIActivityCoordinator = mIActivityCoordinator;
    }

    @Override
    public void onFormFileClick(int position, FormFileEntity file) {
        if (file.isPlaceholderAdd()) {
            showImgSelectDialog();
        }
    }

    private void showImgSelectDialog() {
        // The keyboard is hidden first so it does not cover the bottom sheet.
        if (mIActivityCoordinator != null) {
            mIActivityCoordinator.hideKeyBoard();
        }

        // The sheet is built once and reused; its click listener reads filenum and the list at
        // click time, so the counts stay current across openings.
        if (mImageChooseBD == null) {
            String[] mArray = {"拍照", "从相册中选取"};
            mImageChooseBD = new BottomItemsDialog(getContext());
            mImageChooseBD.setItems(Arrays.asList(mArray.clone())).setItemClickedAutoDismiss(true)
                    .setOnBottomItemClickListener((position, text) -> {
                        if (mIActivityCoordinator != null) {
                            // Item 0 is take photo and item 1 is pick from album, matching the
                            // order of the items array.
                            SelectType type = position == 0 ? SelectType.ImgTake : SelectType.ImgPick;
                            int maxSelectNum = 1;
                            // Taking a photo and single-image fields allow one file; picking for
                            // larger limits allows the free slots, where +1 offsets the
                            // placeholder counted in size. Example: filenum 4 and list [a, b,
                            // placeholder] gives 4 - 3 + 1 = 2.
                            if (mCustomFormEntity.getFilenum() > 1 && position != 0) {
                                maxSelectNum = mCustomFormEntity.getFilenum() - mCurrentSelectImg.size() + 1;
                            }
                            mIActivityCoordinator.selectFile(mFormViewId, type, maxSelectNum);
                        }
                    });
        }

        mImageChooseBD.show();
    }


    @Override
    public void onFormFileDelClick(int position, FormFileEntity file) {
        // After removal a placeholder is appended when the last entry is a real image or the list
        // is empty. Example: full list [a, b, c] with filenum 3, deleting b leaves [a, c], so an
        // add tile is appended.
        mCurrentSelectImg.remove(position);
        if (mCurrentSelectImg.size() > 0) {
            if (!mCurrentSelectImg.get(mCurrentSelectImg.size() - 1).isPlaceholderAdd()) {
                FormFileEntity defaultImg = new FormFileEntity();
                defaultImg.setPlaceholderAdd(true);
                mCurrentSelectImg.add(defaultImg);
            }
        } else {
            FormFileEntity defaultImg = new FormFileEntity();
            defaultImg.setPlaceholderAdd(true);
            mCurrentSelectImg.add(defaultImg);
        }

        mFormImageAdapter.notifyDataSetChanged();
    }
}
