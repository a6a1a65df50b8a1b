/*
 * Gives a file-type form field the same IFormView surface as the other form views, but keeps no
 * field state beyond a random UUID identity and a stored coordinator reference: setup, editing,
 * picker, image, file and object-key hooks have empty bodies, getFormData, getCustomFormEntity and
 * getUploadFileList return null, and the required check reports the field as not required.
 */
package com.garlalia.merchant.widget.form;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.garlalia.merchant.widget.form.entity.CustomFormEntity;
import com.garlalia.merchant.widget.form.entity.FieldRequiredErrEntity;
import com.garlalia.merchant.widget.form.entity.FormFileEntity;
import com.garlalia.merchant.widget.form.listener.IActivityCoordinator;
import com.garlalia.merchant.widget.form.picker.PickerEntity;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 表单ui组件之-文件
 */
public class FormFileView extends LinearLayout implements IFormView {

    /**
     * Random UUID assigned in init by both constructors; it does not change for the lifetime of
     * the view and is what getFormViewId hands out.
     */
    private String mFormViewId;
    private JSONObject mFormResultJSON;
    private IActivityCoordinator mIActivityCoordinator;

    public FormFileView(Context context) {
        super(context);
        init();
    }

    public FormFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Shared by both constructors so a view inflated from XML gets an id just like one created in
     * code.
     */
    private void init() {
        mFormViewId = UUID.randomUUID().toString();
    }

    @Override
    public void setup(CustomFormEntity mFormItemBean, boolean canEdit) {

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
        return null;
    }

    @Override
    public void setFormDetail(String result, Object obj) {

    }

    /**
     * The false flag with an empty message means a form-wide required check never stops on this
     * view.
     */
    @Override
    public FieldRequiredErrEntity getFieldRequiredInfo() {
        return new FieldRequiredErrEntity(false, "");
    }

    @Override
    public CustomFormEntity getCustomFormEntity() {
        return null;
    }

    @Override
    public List<FormFileEntity> getUploadFileList() {
        return null;
    }

    @Override
    public void setPickerDataSource(JSONArray jsonArray) {

    }

    @Override
    public void setSelectedEntity(List<PickerEntity> selectList) {

    }

    @Override
    public void setSelectedImage(List<LocalMedia> localMedia) {

    }

    public void setSelectedFiles() {

    }

    /**
     * Kept for the same wiring the image view uses, where the coordinator hides the keyboard and
     * starts file selection.
     */
    public void setIActivityCoordinator(IActivityCoordinator mIActivityCoordinator) {
        this.mIActivityCoordinator = mIActivityCoordinator;
    }

    @Override
    public void setFileOssObjKey(String fileUUID, String ossObjKey) {

    }
}
