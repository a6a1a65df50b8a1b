/*
 * Finds the view binding classes in this package on the test classpath and inflates each one under
 * the app theme in a Robolectric activity. It collects every problem into one list, so a single
 * run reports all failures. A binding passes when every public instance field is either a non-null
 * view inside the inflated tree or a nested binding that passes the same check, and its root also
 * lies inside that tree.
 */
package com.garlalia.merchant.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.garlalia.merchant.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    /**
     * Only directory entries (file protocol) for the package path are scanned, so classes packed
     * in a jar are not found. Names ending in Binding.class are kept, deduplicated and sorted for
     * a stable order.
     */
    private fun compiledBindings(): List<Class<*>> {
        val pkg = javaClass.`package`!!.name
        return javaClass.classLoader!!.getResources(pkg.replace('.', '/')).toList()
            .filter { it.protocol == "file" }
            .flatMap { File(it.toURI()).list()!!.filter { n -> n.endsWith("Binding.class") } }
            .distinct().sorted().map { Class.forName("$pkg.${it.removeSuffix(".class")}") }
    }

    /**
     * Uses the one-argument inflate(LayoutInflater) when the class has it. Otherwise it calls
     * inflate(LayoutInflater, ViewGroup) with the given parent, the form that bindings of merge
     * layouts provide.
     */
    private fun inflate(cls: Class<*>, inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        cls.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java)) }
            ?.let { return it.invoke(null, inflater) as ViewBinding }
        return cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent) as ViewBinding
    }

    /**
     * Walks up the parent chain. The loop stops at the first parent that is not a View, such as
     * null or the window's view root, so the result is true only if root itself is reached.
     */
    private fun isInside(view: View, root: View): Boolean {
        var v: Any? = view
        while (v is View) {
            if (v === root) return true
            v = v.parent
        }
        return false
    }

    /**
     * A nested binding, as an include produces, is checked against the same outer root, under a
     * dotted name that shows the path to the failing field.
     */
    private fun check(binding: ViewBinding, root: View, name: String, problems: MutableList<String>) {
        for (field in binding.javaClass.fields.filter { !Modifier.isStatic(it.modifiers) }) {
            when (val value = field.get(binding)) {
                null -> problems += "$name.${field.name} is null"
                is ViewBinding -> { check(value, root, "$name.${field.name}", problems) }
                is View -> if (!isInside(value, root)) problems += "$name.${field.name} is not inside the inflated layout"
                else -> problems += "$name.${field.name} is a ${value.javaClass.name}"
            }
        }
        if (!isInside(binding.root, root)) problems += "$name root is not inside the inflated layout"
    }

    @Test
    fun everyCompiledBindingInflatesItsLayoutUnderTheAppTheme() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, so the activity is created with AppTheme, which layout
        // attributes that refer to theme values need.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val inflater = activity.layoutInflater
        val bindings = compiledBindings()
        val problems = mutableListOf<String>()
        for (cls in bindings) {
            val parent = FrameLayout(activity)
            try {
                val binding = inflate(cls, inflater, parent)
                check(binding, binding.root, cls.simpleName, problems)
            } catch (e: Exception) {
                // Follows the cause chain to its last cause. Reflection wraps an inflate failure
                // in InvocationTargetException, and inflation can wrap it again.
                val cause = generateSequence<Throwable>(e) { it.cause }.last()
                problems += "${cls.simpleName}: $cause"
            }
        }
        // An empty class list fails the test here; otherwise the loop would find no problems and
        // pass without checking anything.
        assertTrue("no binding class found", bindings.isNotEmpty())
        assertTrue(problems.joinToString("\n"), problems.isEmpty())
    }
}
