/*
 * Fills the IFormView contract with placeholder behavior for a video field: it inflates no layout
 * and holds only a random id. Every setter ignores its input, and getCustomFormEntity, getFormData
 * and getUploadFileList return null. getFieldRequiredInfo reports the field as not required, so
 * the view adds nothing to the data built from getFormData and raises no required prompt.
 */
package com.garlalia.merchant.widget.form;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.garlalia.merchant.widget.form.entity.CustomFormEntity;
import com.garlalia.merchant.widget.form.entity.FieldRequiredErrEntity;
import com.garlalia.merchant.widget.form.entity.FormFileEntity;
import com.garlalia.merchant.widget.form.picker.PickerEntity;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class FormVideoView extends LinearLayout implements IFormView {

    private String mFormViewId;
    private JSONObject mFormResultJSON;

    public FormVideoView(Context context) {
        super(context);
        init();
    }

    public FormVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The id is the only state and is made once per instance.
        mFormViewId = UUID.randomUUID().toString();
    }

    @Override
    public void setup(CustomFormEntity formEntity, boolean isEditable) {

    }

    @Override
    public FieldRequiredErrEntity getFieldRequiredInfo() {
        // Not required with an empty message, whatever setup was given.
        return new FieldRequiredErrEntity(false, "");
    }

    @Override
    public void setEditable(boolean isEditable) {

    }

    /**
     * 获取FormView的对应ID
     *
     * @return
     */
    @Override
    public String getFormViewId() {
        return mFormViewId;
    }

    @Override
    public CustomFormEntity getCustomFormEntity() {
        return null;
    }

    /**
     * 将此字段得到的值加入sField - data的组合JSON中
     * 格式为：JSONObject对象
     *
     * @return
     */
    @Override
    public JSONObject getFormData() {
        // Null, the same value FormTextareaView returns when it has no entry to add.
        return null;
    }

    @Override
    public List<FormFileEntity> getUploadFileList() {
        // Null rather than an empty list.
        return null;
    }

    @Override
    public void setFileOssObjKey(String fileId, String objKey) {

    }

    @Override
    public void setFormDetail(String value, Object extra) {

    }

    @Override
    public void setSelectedImage(List<LocalMedia> selectedList) {

    }

    @Override
    public void setPickerDataSource(JSONArray dataSource) {

    }

    @Override
    public void setSelectedEntity(List<PickerEntity> entityList) {

    }
}
