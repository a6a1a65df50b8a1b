/*
 * Robolectric test of FormInputView built from a Gson-parsed system field labelled 姓名. An empty
 * required field has no form data and reports 请输入姓名. Once filled it gives key f1 with its value.
 * An optional field filled by setFormDetail gives no form data.
 */
package com.garlalia.merchant.widget.form

import com.garlalia.merchant.widget.form.entity.CustomFormEntity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FormInputViewRequiredTest {

    /**
     * The required flag is spliced in as a bare JSON boolean, true or false.
     */
    private fun field(required: Boolean) = Gson().fromJson(
        """{"id":"f1","label":"姓名","is_required":$required,"is_system":true}""", CustomFormEntity::class.java)

    @Test
    fun emptyRequiredFieldBlocksAndUnchangedOptionalFieldIsNotSent() {
        val required = FormInputView(RuntimeEnvironment.getApplication()).apply { setup(field(true), true) }
        assertNull(required.formData)
        assertTrue(required.fieldRequiredInfo.isRequired)
        assertEquals("请输入姓名", required.fieldRequiredInfo.errmsg)
        required.setFormDetail("张三", null)
        assertEquals("张三", required.formData!!.getString("value"))
        assertEquals("f1", required.formData!!.getString("key"))

        val optional = FormInputView(RuntimeEnvironment.getApplication()).apply { setup(field(false), true) }
        optional.setFormDetail("李四", null)
        assertNull(optional.formData)
    }
}
