/*
 * Inflates every generated view binding found among the compiled classes inside a Robolectric
 * activity, checks that each binding's root and public fields are non-null, and draws the layouts
 * named in shots to PNG through screenshot. Bindings are found by listing class files on disk and
 * loaded by reflection, so target/classes must already be built. The qualifiers fix a 360x720 dp
 * xhdpi screen, and native graphics mode lets views draw real pixels.
 */
package ru.tinkoff.acquiring.sdk.databinding

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class BindingsInflateTest {

    /** Layouts drawn to target/screenshots for a look at their placeholders. */
    private val shots = setOf(
        "FragmentMainPaymentFormBinding", "FragmentSbpPaymentBinding", "AcqFragmentPaymentByNewCardBinding",
        "AcqCardPayComponentBinding"
    )

    @Test
    fun everyBindingInflatesWithAllItsViews() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The !! fails when the directory is missing; stripping .class leaves simple class names
        // for Class.forName.
        val names = File("target/classes/ru/tinkoff/acquiring/sdk/databinding").list()!!
            .filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        // A floor on the count, so a wrong or half-built directory cannot pass with few or no
        // bindings.
        assertTrue(names.size >= 56)
        for (name in names) {
            val type = Class.forName("$packageName.$name", true, javaClass.classLoader)
            // A one-argument inflate is used when present; otherwise the two-argument form gets a
            // fresh FrameLayout parent.
            val binding = (type.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 1 }
                ?.invoke(null, activity.layoutInflater)
                // a <merge> layout needs its parent
                ?: type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                    .invoke(null, activity.layoutInflater, FrameLayout(activity))) as ViewBinding
            assertNotNull(name, binding.root)
            // Every public field must hold a view; the message names the binding and field that
            // came back null.
            type.fields.forEach { assertNotNull("$name.${it.name}", it.get(binding)) }
            if (name in shots) screenshot(binding.root, name)
        }
    }

    private val packageName = javaClass.`package`!!.name
}

/** Draws [view] at 360x720 dp to target/screenshots/[name].png. */
internal fun screenshot(view: View, name: String) {
    // At xhdpi the density is 2, so the view is measured and drawn at 720x1440 pixels.
    val density = view.resources.displayMetrics.density
    val width = (360 * density).toInt()
    val height = (720 * density).toInt()
    view.measure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
    )
    view.layout(0, 0, width, height)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    // The white fill comes first, so transparent areas show as white in the PNG.
    Canvas(bitmap).apply { drawColor(Color.WHITE) }.let(view::draw)
    File("target/screenshots").mkdirs()
    File("target/screenshots/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
