/*
 * Starts StandIn and launches whichever activity the manifest names as launcher, using its launch
 * intent. It waits until that activity's logo shows a bitmap from the CDN. It then prints the
 * visible view tree under the content root, one line per view that has an id, indented two spaces
 * per level. EditTexts print their text and hint, other TextViews their text, and ImageViews the
 * class of their drawable.
 */
package com.example.unitv

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.example.unitv.activities.LogoView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandIn

/**
 * The README's start command (not in the default test run): starts the stand-in, launches the app's
 * launcher activity as the system would, and prints what the login screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        // start returns the same StandIn, so it can be created and started in one expression.
        val standIn = StandIn().start()
        try {
            val app = RuntimeEnvironment.getApplication()
            // The ID that a device has from the system; Robolectric's device has none.
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978")
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            // Class.forName on the launch intent's component finds the launcher class without
            // naming it, so the test follows whatever the manifest declares.
            val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup().get()
            val logo = activity.requireViewById<LogoView>(R.id.logo)
            waitUntil("the logo from the CDN") { logo.drawable is BitmapDrawable }
            println("${activity.javaClass.simpleName}:")
            printView(activity.requireViewById(android.R.id.content), "  ")
        } finally {
            standIn.stop()
        }
    }

    private fun printView(view: View, indent: String) {
        // A view that is invisible or gone is skipped together with all its children.
        if (view.visibility != View.VISIBLE) return
        // A view without an id prints no line of its own, but its children are printed at the same
        // indent. The return hands back printChildren's Unit.
        val name = view.resources.getResourceEntryName(view.id.takeIf { it != View.NO_ID } ?: return printChildren(view, indent))
        // EditText is checked before TextView because it is a subclass, and would otherwise print
        // as plain text without its hint.
        val what = when (view) {
            is EditText -> "field \"${view.text}\" (hint: ${view.hint})"
            is TextView -> "\"${view.text}\""
            is ImageView -> "image: ${view.drawable?.javaClass?.simpleName}"
            else -> ""
        }
        println("$indent$name ${view.javaClass.simpleName} $what")
        printChildren(view, "$indent  ")
    }

    private fun printChildren(view: View, indent: String) {
        if (view is ViewGroup) for (i in 0 until view.childCount) printView(view.getChildAt(i), indent)
    }
}
