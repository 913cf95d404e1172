/*
 * Checks SbpNoBanksStubFragment's three ways out and its details button in a plain
 * AppCompatActivity, then takes a native-graphics screenshot at a fixed 360x720 dp xhdpi size. The
 * result listener is registered before the fragment is added, so every result is collected.
 */
package ru.tinkoff.acquiring.sdk.redesign.sbp.ui

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.tinkoff.acquiring.sdk.R
import ru.tinkoff.acquiring.sdk.databinding.screenshot

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class SbpNoBanksStubFragmentTest {

    @Test
    fun okBackAndToolbarCancelAndDetailsOpensTheParticipants() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val results = mutableListOf<SbpNoBanksStubFragment.Result>()
        SbpNoBanksStubFragment.registerResultListener(activity.supportFragmentManager, activity) { results += it }
        val fragment = SbpNoBanksStubFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()

        view.findViewById<View>(R.id.acq_button_ok).performClick()
        activity.onBackPressedDispatcher.onBackPressed()
        // The toolbar's navigation button is its ImageButton child, so that child is clicked here.
        view.findViewById<Toolbar>(R.id.acq_toolbar).children.first { it is ImageButton }.performClick()
        // The OK button, system back and toolbar navigation should each deliver one Cancel, giving
        // three in order.
        assertEquals(List(3) { SbpNoBanksStubFragment.Result.Cancel }, results)

        view.findViewById<View>(R.id.acq_button_details).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The details button opens the public page of SBP participants.
        assertEquals("https://sbp.nspk.ru/participants/", intent.dataString)
        screenshot(view, "SbpNoBanksStub")
    }
}
