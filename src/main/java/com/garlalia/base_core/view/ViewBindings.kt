package com.garlalia.base_core.view

import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * The ViewBinding class given as type argument somewhere above [cls], found by walking up the
 * superclasses (Hilt puts its unparameterized or re-parameterized Hilt_X class in between).
 */
internal fun findBindingClass(cls: Class<*>, base: Class<*>): Class<out ViewBinding> {
    var current: Class<*>? = cls
    while (current != null && current != base) {
        val type = current.genericSuperclass
        if (type is ParameterizedType) {
            for (arg in type.actualTypeArguments) {
                if (arg is Class<*> && ViewBinding::class.java.isAssignableFrom(arg)) {
                    @Suppress("UNCHECKED_CAST")
                    return arg as Class<out ViewBinding>
                }
            }
        }
        current = current.superclass
    }
    throw IllegalStateException("${cls.name} names no ViewBinding type argument above ${base.simpleName}")
}
