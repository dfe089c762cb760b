/*
 * Checks under Robolectric that MainActivity's layout shows its background, banner and logo views,
 * and that each field of the error layout's binding is the same object that findViewById returns
 * from its root.
 */
package com.example.unitv

import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import com.example.unitv.activities.BackgroundView
import com.example.unitv.activities.BannerView
import com.example.unitv.activities.LogoView
import com.example.unitv.activities.MainActivity
import com.example.unitv.databinding.ActivityErrorBinding
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    @Test
    fun mainActivityShowsItsLayout() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.requireViewById<BackgroundView>(R.id.imgBackground).isShown)
        assertTrue(activity.requireViewById<BannerView>(R.id.ly_banner_home).isShown)
        assertTrue(activity.requireViewById<LogoView>(R.id.image_maxlogo).isShown)
    }

    @Test
    fun errorLayoutBindsItsLogoAndQRCode() {
        // Inflating without a parent is enough here, because only the binding's fields are
        // compared.
        val binding = ActivityErrorBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        assertSame(binding.imgLogo, binding.root.findViewById(R.id.imgLogo))
        assertSame(binding.sideImage, binding.root.findViewById(R.id.sideImage))
    }
}
