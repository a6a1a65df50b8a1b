/*
 * A tappable form row that shows a title, a required marker and a chosen value, and opens a picker
 * chosen from the field's type and format. setup maps a CustomFormEntity to a PickerType, to the
 * data source, and to whether the value shows in the single-line or multi-line TextView.
 * showPicker builds the matching dialog on the first tap and reuses it afterwards, except Search,
 * which hands the item list to the coordinator and receives the result through setSelectedEntity.
 * Each picker callback replaces mCurrentSelectList and redraws the text, and getFormData turns
 * that selection into a key/value/type JSON object. setup and setIActivityCoordinator must both
 * run before the first tap, because showPicker reads the picker type and calls the coordinator
 * straight away.
 */
package com.garlalia.merchant.widget.form;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlalia.merchant.R;
import com.garlalia.merchant.data.entity.CityEntity;
import com.garlalia.merchant.util.CityUtil;
import com.garlalia.merchant.widget.citypicker.CityPickerDialog;
import com.garlalia.merchant.widget.datepicker.DatePickerDialog;
import com.garlalia.merchant.widget.form.entity.CustomFormEntity;
import com.garlalia.merchant.widget.form.entity.FieldRequiredErrEntity;
import com.garlalia.merchant.widget.form.entity.FormFileEntity;
import com.garlalia.merchant.widget.form.entity.PickerType;
import com.garlalia.merchant.widget.form.listener.IActivityCoordinator;
import com.garlalia.merchant.widget.form.listener.OnFormItemClickListener;
import com.garlalia.merchant.widget.form.picker.CascadePicker;
import com.garlalia.merchant.widget.form.picker.PickerEntity;
import com.garlalia.merchant.widget.form.picker.SimplePicker;
import com.garlalia.merchant.widget.textpicker.TextPickerDialog;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IFormView, so a form container can handle this row through the same id, entity, data
 * and required-info calls it uses for other field views.
 */
public class FormCommView extends ConstraintLayout implements IFormView {
    private TextView mFclTvIsRequired;
    private TextView mFclTvTitle;
    private ImageView mFclVRightArrow;
    private TextView mFclTvValueSingle;
    private TextView mFclTvValueMultiple;
    private View mFclVSplitLine;

    private SimplePicker mSimplePicker;
    private TextPickerDialog mSinglePicker;
    private CityPickerDialog mCityPicker;
    private CascadePicker mCascadePicker;
    private DatePickerDialog mDatePicker;
    private IActivityCoordinator mIActivityCoordinator;
    private OnFormItemClickListener mOnFormItemClickListener;
    private CustomFormEntity mCustomFormEntity;
    /**
     * A random id for this instance, passed to pickSearch so a search result can be matched back
     * to this row through getFormViewId.
     */
    private String mFormViewId;
    /**
     * Holds the value given to setFormDetail; a later null never clears it, and getFormData uses
     * it only when nothing has been picked.
     */
    private Object mOrgFormDataId;
    /**
     * Null until setup meets a known type; it decides both which dialog showPicker opens and the
     * JSON shape getFormData builds.
     */
    private PickerType mPickerType;
    private boolean mCanEditable;
    /**
     * Chooses which of the two value TextViews setFormValue makes visible; setup sets it for each
     * picker type.
     */
    private boolean mCurrentIsMultipleDisplay;
    private JSONArray mPickerDataSource; // 总数据集合
    /**
     * Built lazily by the Search and Single branches, with every entry unpicked, and replaced
     * wholesale by setSelectedEntity.
     */
    private ArrayList<PickerEntity> mCurrentPickerList; // 可选条目列表
    /**
     * Each picker callback clears and refills this list; getFormData reads only ids from it.
     */
    private List<PickerEntity> mCurrentSelectList;// 当前已选的条目

    public FormCommView(Context context) {
        super(context);
        init();
    }

    public FormCommView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // A new id on every construction, so ids are unique per view object and do not survive the
        // view being recreated.
        mFormViewId = UUID.randomUUID().toString();
        // Created here so callbacks, setSelectedEntity and getFormData can clear it or read its
        // size without a null check.
        mCurrentSelectList = new ArrayList<>();
        LayoutInflater.from(getContext()).inflate(R.layout.layout_form_common, this);
        mFclTvIsRequired = findViewById(R.id.fcl_tv_is_required);
        mFclTvTitle = findViewById(R.id.fcl_tv_title);
        mFclVRightArrow = findViewById(R.id.fcl_v_right_arrow);
        mFclTvValueSingle = findViewById(R.id.fcl_tv_value_single);
        mFclTvValueMultiple = findViewById(R.id.fcl_tv_value_multiple);
        mFclVSplitLine = findViewById(R.id.fcl_v_split_line);
        // Rows start editable; setup or setEditable can later lock them.
        mCanEditable = true;

        // The whole row is the click target; the external click listener fires before the picker
        // opens, and neither runs when editing is off.
        setOnClickListener(v -> {
            if (mCanEditable) {
                if (null != mOnFormItemClickListener) {
                    mOnFormItemClickListener.onFormItemClick();
                }

                showPicker();
            }
        });
    }

    /**
     * Dispatches on mPickerType, creating each dialog only once, so title, options and listener
     * are fixed at the first tap and later setup or data changes do not reach an existing dialog.
     */
    private void showPicker() {
        mIActivityCoordinator.hideKeyBoard();
        switch (mPickerType) {
            case Gender:
                if (null == mSinglePicker) {
                    mSinglePicker = new TextPickerDialog(getContext());
                    mSinglePicker.setTitle(mCustomFormEntity.getLabel());
                    List<String> pickerData = new ArrayList<>();
                    pickerData.add("男");
                    pickerData.add("女");
                    mSinglePicker.setup(pickerData);
                    mSinglePicker.setOnItemPickedListener(index -> {
                        mCurrentSelectList.clear();
                        PickerEntity entity = new PickerEntity();
                        // The first option maps to id "1" and the second to "2"; getFormData sends
                        // this id, while the name is only shown.
                        entity.setId(index == 0 ? "1" : "2");
                        entity.setName(pickerData.get(index));
                        mCurrentSelectList.add(entity);

                        setFormValue(pickerData.get(index));
                    });
                }
                mSinglePicker.show();
                break;
            case Date:
                if (null == mDatePicker) {
                    mDatePicker = new DatePickerDialog(getContext(), mCustomFormEntity.getFormat());
                    mDatePicker.setTitle(mCustomFormEntity.getLabel());
                    // The date dialog opens with no previous date preselected.
                    mDatePicker.setOrigSelect(null);
                    mDatePicker.setOnDatePickedListener(date -> {
                        // An empty date is ignored, so the previous selection and text stay as
                        // they were.
                        if (!TextUtils.isEmpty(date)) {
                            mCurrentSelectList.clear();
                            PickerEntity entity = new PickerEntity();
                            // The date string itself becomes the id, so getFormData sends the
                            // formatted date as the value.
                            entity.setId(date);
                            mCurrentSelectList.add(entity);

                            setFormValue(date);
                        }
                    });
                }
                mDatePicker.show();
                break;
            case Region:
            case Region_Province:
            case Region_City:
            case Region_District:
                // The city dialog gets city data only when a coordinator exists and returns a
                // non-null CityUtil.
                if (null == mCityPicker) {
                    mCityPicker = new CityPickerDialog(getContext());
                    if (null != mIActivityCoordinator) {
                        CityUtil cityUtil = mIActivityCoordinator.getCityUtil();
                        if (null != cityUtil) {
                            mCityPicker.setup(cityUtil);
                        }
                    }
                    mCityPicker.setTitle(mCustomFormEntity.getLabel());
                    // Passing the picker type lets the dialog know which region variant the field
                    // asked for.
                    mCityPicker.setSelectType(mPickerType);
                    mCityPicker.setOnCityPickedListener(pickedData -> {
                        StringBuilder tmpResult = new StringBuilder();
                        mCurrentSelectList.clear();
                        for (CityEntity tmpEntity : pickedData) {
                            // Names are joined with a trailing space, so two levels show as "A B
                            // "; each level's id is kept so getFormData can send an array when
                            // more than one comes back.
                            tmpResult.append(tmpEntity.getName()).append(" ");
                            PickerEntity entity = new PickerEntity();
                            entity.setId(tmpEntity.getId());
                            entity.setName(tmpEntity.getName());
                            mCurrentSelectList.add(entity);
                        }

                        setFormValue(tmpResult.toString());
                    });
                }
                mCityPicker.show();
                break;
            // Search opens no local dialog: the coordinator gets the id, label, multiple flag and
            // full item list, and only when that list has at least one entry.
            case Search:
                if (null != mIActivityCoordinator) {
                    // The item list is built once from mPickerDataSource; a later
                    // setPickerDataSource call will not rebuild it.
                    if (null == mCurrentPickerList) {
                        mCurrentPickerList = new ArrayList<>();
                        if (null != mPickerDataSource && mPickerDataSource.length() > 0) {
                            for (int i = 0; i < mPickerDataSource.length(); i++) {
                                JSONObject tmpObj = mPickerDataSource.optJSONObject(i);
                                PickerEntity entity = new PickerEntity();
                                entity.setId(tmpObj.optString("id"));
                                entity.setName(tmpObj.optString("name"));
                                entity.setPicked(false);
                                mCurrentPickerList.add(entity);
                            }
                        }
                    }
                    if(mCurrentPickerList.size() > 0) {
                        mIActivityCoordinator.pickSearch(mFormViewId, mCustomFormEntity.getLabel(), mCustomFormEntity.isMultiple(), mCurrentPickerList);
                    }
                }
                break;
            case Single:
                // The dialog is built only when data exists, and mCurrentPickerList is refilled in
                // the same order as the option names.
                if (null == mSinglePicker && null != mPickerDataSource && mPickerDataSource.length() > 0){
                    mSinglePicker = new TextPickerDialog(getContext());
                    mSinglePicker.setTitle(mCustomFormEntity.getLabel());

                    if(null != mPickerDataSource && mPickerDataSource.length() > 0) {
                        List<String> pickerData = new ArrayList<>();
                        mCurrentPickerList = new ArrayList<>();
                        for (int i = 0; i < mPickerDataSource.length(); i++) {
                            JSONObject tmpObj = mPickerDataSource.optJSONObject(i);
                            pickerData.add(tmpObj.optString("name"));
                            PickerEntity entity = new PickerEntity();
                            entity.setId(tmpObj.optString("id"));
                            entity.setName(tmpObj.optString("name"));
                            entity.setPicked(false);
                            mCurrentPickerList.add(entity);
                        }

                        mSinglePicker.setup(pickerData);
                        mSinglePicker.setOnItemPickedListener(index -> {
                            mCurrentSelectList.clear();
                            // pickerData and mCurrentPickerList are filled in one loop, so the
                            // dialog index selects the same item in both.
                            mCurrentSelectList.add(mCurrentPickerList.get(index));
                            setFormValue(pickerData.get(index));
                        });
                    }
                }
                // The same data check guards show, so an empty or missing data source opens
                // nothing.
                if(null != mPickerDataSource && mPickerDataSource.length() > 0) {
                    mSinglePicker.show();
                }
                break;
            case Multiple:
                if(null == mSimplePicker && null != mPickerDataSource && mPickerDataSource.length() > 0){
                    mSimplePicker = new SimplePicker(getContext(), true);
                    mSimplePicker.setTitle(mCustomFormEntity.getLabel());
                    mSimplePicker.setPickerData(mPickerDataSource);
                    mSimplePicker.setOnItemPickedListener((pickerType, pickedData) -> {
                        StringBuilder tmpResult = new StringBuilder();
                        mCurrentSelectList.clear();
                        // Names are joined with " , ", so picks A and B show as "A , B"; the
                        // picked entities are stored as given.
                        for (int i = 0; i < pickedData.size(); i++) {
                            PickerEntity tmpEntity = pickedData.get(i);
                            if(i != 0){
                                tmpResult.append(" , ");
                            }
                            tmpResult.append(tmpEntity.getName());
                            mCurrentSelectList.add(tmpEntity);
                        }

                        setFormValue(tmpResult.toString());
                    });
                }
                if(null != mPickerDataSource && mPickerDataSource.length() > 0) {
                    mSimplePicker.show();
                }
                break;
            case Cascade:
                // Cascade uses the same lazy build and the same " , " join as Multiple, but sets
                // its data on a CascadePicker.
                if (null == mCascadePicker && null != mPickerDataSource && mPickerDataSource.length() > 0){
                    mCascadePicker = new CascadePicker(getContext());
                    mCascadePicker.setTitle(mCustomFormEntity.getLabel());
                    mCascadePicker.setPickerData(mPickerDataSource);
                    mCascadePicker.setOnItemPickedListener((pickerType, pickedData) -> {
                        StringBuilder tmpResult = new StringBuilder();
                        mCurrentSelectList.clear();
                        for (int i = 0; i < pickedData.size(); i++) {
                            PickerEntity tmpEntity = pickedData.get(i);
                            if(i != 0){
                                tmpResult.append(" , ");
                            }
                            tmpResult.append(tmpEntity.getName());
                            mCurrentSelectList.add(tmpEntity);
                        }

                        setFormValue(tmpResult.toString());
                    });
                }
                if(null != mPickerDataSource && mPickerDataSource.length() > 0) {
                    mCascadePicker.show();
                }
                break;
        }
    }

    @Override
    public String getFormViewId() {
        return mFormViewId;
    }

    @Override
    public CustomFormEntity getCustomFormEntity() {
        return mCustomFormEntity;
    }

    /**
     * INVISIBLE, unlike GONE, keeps the marker's space, so the title stays in place whether or not
     * the field is required.
     */
    public void setFormRequiredVisible(boolean isRequired) {
        mFclTvIsRequired.setVisibility(isRequired ? View.VISIBLE : View.INVISIBLE);
    }

    public void setFormTitle(String title) {
        mFclTvTitle.setText(title);
    }

    /**
     * Exactly one of the two value views is visible after each call; which one depends on
     * mCurrentIsMultipleDisplay.
     */
    public void setFormValue(String value) {
        if (mCurrentIsMultipleDisplay) {
            mFclTvValueSingle.setVisibility(GONE);
            mFclTvValueMultiple.setVisibility(VISIBLE);
            mFclTvValueMultiple.setText(value);
        } else {
            mFclTvValueMultiple.setVisibility(GONE);
            mFclTvValueSingle.setVisibility(VISIBLE);
            mFclTvValueSingle.setText(value);
        }
    }

    @Override
    public void setup(CustomFormEntity entity, boolean canEditable) {
        mCanEditable = canEditable;
        if (null != entity) {
            mCustomFormEntity = entity;

            setFormRequiredVisible(mCustomFormEntity.isRequired());
            setFormTitle(mCustomFormEntity.getLabel());

            switch (mCustomFormEntity.getType()) {
                case "date":
                    mPickerType = PickerType.Date;
                    mCurrentIsMultipleDisplay = false;
                    break;

                case "select":
                    // The checks run in a fixed order: gender, then region, then canSearch, and
                    // finally the data source is inspected for cascade, multiple or single.
                    if (!TextUtils.isEmpty(mCustomFormEntity.getFormat()) && "gender".equals(mCustomFormEntity.getFormat())) {
                        mPickerType = PickerType.Gender;
                        mCurrentIsMultipleDisplay = false;
                    } else if (!TextUtils.isEmpty(mCustomFormEntity.getFormat()) && mCustomFormEntity.getFormat().startsWith("region")) {
                        // Substrings are tested in the order province, city, district, so a format
                        // such as "region_province_city" becomes Region_Province, and a format
                        // that starts with "region" but names no level becomes Region.
                        if (mCustomFormEntity.getFormat().contains("province")) {
                            mPickerType = PickerType.Region_Province;
                        } else if (mCustomFormEntity.getFormat().contains("city")) {
                            mPickerType = PickerType.Region_City;
                        } else if (mCustomFormEntity.getFormat().contains("district")) {
                            mPickerType = PickerType.Region_District;
                        } else {
                            mPickerType = PickerType.Region;
                        }
                        mCurrentIsMultipleDisplay = true;
                    } else if (!TextUtils.isEmpty(mCustomFormEntity.getFormat()) && "canSearch".equals(mCustomFormEntity.getFormat())) {
                        mPickerType = PickerType.Search;
                        // The search display follows the field's multiple flag, so several picks
                        // use the multi-line view.
                        mCurrentIsMultipleDisplay = mCustomFormEntity.isMultiple();
                    } else {
                        // The data source counts as cascade if any item has a non-empty "subs"
                        // array; one such item is enough and the loop stops there.
                        boolean isCascade = false;
                        if(null != entity.getDataSource()){
                            for (int i = 0; i < entity.getDataSource().length(); i++) {
                                JSONObject tmpObj = entity.getDataSource().optJSONObject(i);
                                if (null != tmpObj) {
                                    JSONArray subsArray = tmpObj.optJSONArray("subs");
                                    if (null != subsArray && subsArray.length() > 0) {
                                        isCascade = true;
                                        break;
                                    }
                                }
                            }
                        }

                        if(isCascade){
                            mPickerType = PickerType.Cascade;
                            mCurrentIsMultipleDisplay = true;
                        }else {
                            if (mCustomFormEntity.isMultiple()) {
                                mPickerType = PickerType.Multiple;
                                mCurrentIsMultipleDisplay = true;
                            } else {
                                mPickerType = PickerType.Single;
                                mCurrentIsMultipleDisplay = false;
                            }
                        }
                    }
                    break;

                // checkbox is always Multiple and radio always Single, whatever isMultiple says.
                case "checkbox":
                    mPickerType = PickerType.Multiple;
                    mCurrentIsMultipleDisplay = true;
                    break;

                case "radio":
                    mPickerType = PickerType.Single;
                    mCurrentIsMultipleDisplay = false;
                    break;
            }

            // Assigned on every non-null setup, replacing anything passed earlier to
            // setPickerDataSource.
            mPickerDataSource = entity.getDataSource();
        }
    }

    @Override
    public void setPickerDataSource(JSONArray array) {
        mPickerDataSource = array;
    }

    @Override
    public void setSelectedEntity(List<PickerEntity> list) {
        if(null != list && list.size() > 0){
            mCurrentSelectList.clear();
            mCurrentPickerList.clear();
            mCurrentPickerList.addAll(list);
            // The flag turns true after the first picked entry, so the separator is written only
            // before later entries.
            boolean isFirstAdd = false;
            StringBuilder sbTmp = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                PickerEntity tmpEntity = list.get(i);
                if(tmpEntity.isPicked()){
                    mCurrentSelectList.add(tmpEntity);
                    if(isFirstAdd){
                        sbTmp.append(" , ");
                    }
                    isFirstAdd = true;
                    sbTmp.append(tmpEntity.getName());
                }
            }

            setFormValue(sbTmp.toString());
        }
    }

    public void setIActivityCoordinator(IActivityCoordinator listener) {
        mIActivityCoordinator = listener;
    }

    @Override
    public void setSelectedImage(List<LocalMedia> list) {

    }

    @Override
    public List<FormFileEntity> getUploadFileList() {
        return null;
    }

    @Override
    public void setFormDetail(String content, Object formdataId) {
        setFormValue(content);
        if (null != formdataId) {
            mOrgFormDataId = formdataId;
        }
    }

    @Override
    public void setEditable(boolean canEdit) {
        mCanEditable = canEdit;
    }

    @Override
    public FieldRequiredErrEntity getFieldRequiredInfo() {
        return new FieldRequiredErrEntity(mCustomFormEntity.isRequired(), "请选择" + mCustomFormEntity.getLabel());
    }

    @Override
    public JSONObject getFormData() {
        if (mCurrentSelectList.size() > 0) {
            try {
                JSONObject tmpObj = new JSONObject();
                tmpObj.put("is_system", mCustomFormEntity.isSystem());
                switch (mPickerType) {
                    case Gender:
                    case Date:
                    // These types hold one entry, so only the first selected id is sent.
                    case Single:
                        tmpObj.put("key", mCustomFormEntity.getId());
                        tmpObj.put("value", mCurrentSelectList.get(0).getId());
                        tmpObj.put("type", "text");
                        break;

                    case Region:
                    case Region_Province:
                    case Region_City:
                    case Region_District:
                        tmpObj.put("key", mCustomFormEntity.getId());
                        // The count decides the shape: a province and a city give type "arr" with
                        // both ids, and a single level gives type "text".
                        if (mCurrentSelectList.size() > 1) {
                            tmpObj.put("type", "arr");
                            JSONArray tmpArr = new JSONArray();
                            for (PickerEntity tmpEntity : mCurrentSelectList) {
                                tmpArr.put(tmpEntity.getId());
                            }
                            tmpObj.put("value", tmpArr);
                        } else {
                            tmpObj.put("value", mCurrentSelectList.get(0).getId());
                            tmpObj.put("type", "text");
                        }
                        break;

                    case Search:
                    case Multiple:
                    case Cascade:
                        tmpObj.put("key", mCustomFormEntity.getId());
                        // Here the shape follows the entity's multiple flag rather than the count,
                        // so with the flag off only the first selected id is sent even if a
                        // Cascade pick returned several levels.
                        if (mCustomFormEntity.isMultiple()) {
                            tmpObj.put("type", "arr");
                            JSONArray tmpArr = new JSONArray();
                            for (PickerEntity tmpEntity : mCurrentSelectList) {
                                tmpArr.put(tmpEntity.getId());
                            }
                            tmpObj.put("value", tmpArr);
                        } else {
                            tmpObj.put("value", mCurrentSelectList.get(0).getId());
                            tmpObj.put("type", "text");
                        }
                        break;
                }

                return tmpObj;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            // With no current pick, only required fields with a stored original value send
            // anything; optional fields return null.
            if (mCustomFormEntity.isRequired() && null != mOrgFormDataId) {
                try {
                    //已有数据能解析为数组时按数组返回，type为arr，否则按文本返回
                    JSONObject tmpObj = new JSONObject();
                    tmpObj.put("is_system", mCustomFormEntity.isSystem());
                    tmpObj.put("key", mCustomFormEntity.getId());
                    try {
                        // The stored value's text is parsed as a JSON array: "[\"3\",\"7\"]" gives
                        // type "arr", while "abc" throws JSONException and is sent as text.
                        JSONArray tmpSelectArr = new JSONArray(mOrgFormDataId.toString());
                        tmpObj.put("value", tmpSelectArr);
                        tmpObj.put("type", "arr");
                    } catch (JSONException e) {
                        tmpObj.put("value", mOrgFormDataId.toString());
                        tmpObj.put("type", "text");
                    }

                    return tmpObj;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached when nothing is picked and no fallback applies, or when building the object
        // failed.
        return null;
    }

    @Override
    public void setFileOssObjKey(String uuid, String ossObjKey) {

    }
}
