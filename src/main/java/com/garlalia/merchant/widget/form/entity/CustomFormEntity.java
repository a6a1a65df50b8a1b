/*
 * Gson fills the fields by their JSON names, and SerializedName maps the is_* keys onto the
 * boolean flags. Of these fields only id, label and type have setters. dataSource is transient, so
 * Gson neither reads nor writes it.
 */
package com.garlalia.merchant.widget.form.entity;

import com.google.gson.annotations.SerializedName;

import org.json.JSONArray;

/**
 * A field of a custom form, as merchantCustomField/listsbygroup answers it. dataSource holds the
 * field's options (its "source"), set after parsing.
 */
public class CustomFormEntity {

    private String id;
    private String label;
    private String type;
    private String format;
    private String value;
    private String placeholder;
    /**
     * maxlength and filenum stay 0 when the JSON omits them.
     */
    private int maxlength;
    private int filenum;
    /**
     * Keeps its underscore name so that it matches the JSON key directly.
     */
    private String system_field_name;
    @SerializedName("is_required")
    private boolean isRequired;
    @SerializedName("is_system")
    private boolean isSystem;
    @SerializedName("is_multiple")
    private boolean isMultiple;
    @SerializedName("is_usable")
    private boolean isUsable;
    @SerializedName("is_delete")
    private boolean isDelete;
    /**
     * An org.json array rather than a typed list, and kept out of Gson by transient.
     */
    private transient JSONArray dataSource;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFormat() {
        return format;
    }

    public String getValue() {
        return value;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public int getMaxlength() {
        return maxlength;
    }

    public int getFilenum() {
        return filenum;
    }

    public String getSystem_field_name() {
        return system_field_name;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public boolean isSystem() {
        return isSystem;
    }

    public boolean isMultiple() {
        return isMultiple;
    }

    public boolean isUsable() {
        return isUsable;
    }

    public boolean isDelete() {
        return isDelete;
    }

    /**
     * Null until setDataSource has been called, so callers need to check for null.
     */
    public JSONArray getDataSource() {
        return dataSource;
    }

    public void setDataSource(JSONArray dataSource) {
        this.dataSource = dataSource;
    }
}
