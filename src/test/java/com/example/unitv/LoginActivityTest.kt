/*
 * Drives LoginActivity under Robolectric against StandIn, whose DNS list, panel and trial service
 * all answer on this machine. It then checks what the screen, the shared preferences, the files
 * folder and AppStorage hold. setUp fixes the device ID, starts StandIn and only then builds the
 * activity. Each test fills the fields and clicks a button, and waitUntil pumps the main looper
 * until MainActivity is started or Entrar is enabled again. Accounts exist only through addAccount
 * and trials only through openTest, so each test sets up exactly what it needs.
 */
package com.example.unitv

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.example.unitv.activities.LoginActivity
import com.example.unitv.activities.MainActivity
import com.example.unitv.models.SeriesCategory
import com.example.unitv.utils.AppStorage
import com.google.gson.JsonArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandIn
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private val context = RuntimeEnvironment.getApplication()
    private val standIn = StandIn()
    /**
     * Seconds since the epoch, the unit of exp_date. now + 3600 is an account that expires in an
     * hour; now - 60 is one that expired a minute ago.
     */
    private val now = System.currentTimeMillis() / 1000
    private lateinit var activity: LoginActivity

    @Before
    fun setUp() {
        // Set before the activity is built, because its device-ID text is checked right after
        // setup and the trial service keys on this value.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "tv-0001")
        standIn.start()
        activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = standIn.stop()

    private fun text(id: Int) = activity.requireViewById<TextView>(id).text.toString()

    private fun clickEntrar(user: String, password: String) {
        activity.requireViewById<EditText>(R.id.edtUser).setText(user)
        activity.requireViewById<EditText>(R.id.edtPass).setText(password)
        activity.requireViewById<Button>(R.id.btnEntrar).performClick()
    }

    private fun waitForMain(): Intent {
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity on the next
        // line can take it.
        waitUntil("MainActivity") { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        // Together with isFinishing, this requires that the login screen does not stay behind
        // MainActivity.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(activity.isFinishing)
        return intent
    }

    /** Entrar again once the previous try has ended, and waits for its message. */
    private fun failLogin(user: String, password: String, message: String) {
        clickEntrar(user, password)
        // Entrar being enabled again marks the end of the attempt. The message is then expected
        // both in statusMessage and as the latest toast.
        waitUntil(message) { activity.requireViewById<Button>(R.id.btnEntrar).isEnabled }
        assertEquals(message, text(R.id.statusMessage))
        assertEquals(message, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun startShowsTheLoginScreen() {
        assertEquals("ID do dispositivo: tv-0001", text(R.id.txtDeviceId))
        assertEquals("Entrar", text(R.id.btnEntrar))
        val test = activity.requireViewById<Button>(R.id.btnTesteAutomatico)
        assertEquals("Teste Automático", test.text.toString())
        // Focus is simulated by calling the listener directly, and the button is expected to start
        // a ScaleAnimation.
        test.onFocusChangeListener.onFocusChange(test, true)
        assertTrue(test.animation is ScaleAnimation)
    }

    @Test
    fun entrarSignsInToTheFirstPanelThatAcceptsAndOpensMain() {
        standIn.addAccount("ana", "s3nha", "Active", now + 3600)
        // A stale payUrl is stored first, so the test shows that a normal login removes it.
        context.getSharedPreferences("QRCodePrefs", Context.MODE_PRIVATE).edit().putString("payUrl", "old").commit()

        clickEntrar("ana", "s3nha")
        waitForMain()

        val prefs = context.getSharedPreferences("UnitVPrefs", Context.MODE_PRIVATE)
        assertEquals(standIn.panelUrl(), prefs.getString("baseUrl", null))
        assertEquals("ana", prefs.getString("username", null))
        assertEquals("s3nha", prefs.getString("password", null))
        assertTrue(prefs.getBoolean("isLoggedIn", false))
        assertNull(context.getSharedPreferences("QRCodePrefs", Context.MODE_PRIVATE).getString("payUrl", null))
        // Each file must hold more than two characters, so an empty [] or {} fails the check.
        for (name in listOf("user_info", "live_categories", "live_streams", "vod_categories", "vod_streams", "series", "series_categories")) {
            assertTrue(name, File(context.filesDir, "$name.json").length() > 2)
        }
        // These values come from the lists in stubs/panel.json that StandIn serves.
        assertEquals(listOf(101, 102), AppStorage.canais.map { it.streamId })
        assertEquals(listOf("Drama", "Comédia"), AppStorage.seriesCategories.map { it.categoryName })
    }

    @Test
    fun aPanelThatIsDownIsPassedOverAndMissingSeriesCategoriesAreBuiltFromTheSeries() {
        // Nothing normally listens on port 1, so the first DNS entry fails and the login has to
        // move on to StandIn's panel, which the stored baseUrl then confirms.
        standIn.dnsList.add(0, "http://127.0.0.1:1/")
        // With this action gone, the panel answers it with user_info instead of a list, so the
        // series categories must be built from the series list.
        standIn.lists.remove("get_series_categories")
        standIn.addAccount("ana", "s3nha", "Active", null)

        clickEntrar("ana", "s3nha")
        waitForMain()

        val prefs = context.getSharedPreferences("UnitVPrefs", Context.MODE_PRIVATE)
        assertEquals(standIn.panelUrl(), prefs.getString("baseUrl", null))
        // A category whose name is missing in the series is expected as "Categoria " plus its id,
        // and every built category has parentId -1.
        assertEquals(
            listOf(SeriesCategory("7", "Categoria 7", -1), SeriesCategory("5", "Drama", -1)),
            AppStorage.seriesCategories
        )
    }

    @Test
    fun failedLoginsEndInTheirMessages() {
        // An empty password is refused before any request is made: there is only a toast, and
        // statusMessage stays empty.
        clickEntrar("ana", "")
        assertEquals("Preencha usuário e senha", ShadowToast.getTextOfLatestToast())
        assertEquals("", text(R.id.statusMessage))

        val refused = "Falha ao autenticar. Verifique usuário, senha ou tente mais tarde."
        standIn.addAccount("ana", "s3nha", "Active", now + 3600)
        // The panel answers a wrong password with auth 0; the next account was added with an
        // exp_date a minute in the past.
        failLogin("ana", "errada", refused)
        standIn.addAccount("velho", "s3nha", "Active", now - 60)
        failLogin("velho", "s3nha", refused)
        // lists.add replaces the three stream lists with empty arrays, so even a valid, unexpired
        // account is expected to be refused.
        for (list in listOf("get_live_streams", "get_vod_streams", "get_series")) standIn.lists.add(list, JsonArray())
        failLogin("ana", "s3nha", refused)

        // An empty DNS list and a stopped DNS service lead to two different messages.
        standIn.dnsList.clear()
        failLogin("ana", "s3nha", "Nenhuma DNS válida encontrada ou falha ao buscar a lista.")
        standIn.stop()
        failLogin("ana", "s3nha", "Erro de conexão com o servidor de DNS.")
        // No failed login may close the login screen.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun automaticTestGivesOneTrialAccountPerDevice() {
        // Only openTest lets tv-0001 pass check and register. create then uses up the
        // registration, so this device gets exactly one trial account.
        standIn.openTest("tv-0001")
        activity.requireViewById<Button>(R.id.btnTesteAutomatico).performClick()
        waitForMain()

        // The trial's credentials are expected in the fields and saved as the username.
        val user = text(R.id.edtUser)
        assertTrue(user, user.startsWith("teste"))
        assertTrue(text(R.id.edtPass).isNotEmpty())
        val qr = context.getSharedPreferences("QRCodePrefs", Context.MODE_PRIVATE)
        assertEquals("https://cdn.example/api/pay?device_id=tv-0001", qr.getString("payUrl", null))
        assertTrue(qr.getBoolean("payUrlValid", false))
        assertEquals(user, context.getSharedPreferences("UnitVPrefs", Context.MODE_PRIVATE).getString("username", null))

        // A new activity for the same device: the ID is no longer open, so check answers 403, the
        // refusal toast appears and Entrar stays enabled.
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        again.requireViewById<Button>(R.id.btnTesteAutomatico).performClick()
        val refused = "Você já fez o teste. Entre em contato com o suporte."
        waitUntil(refused) { ShadowToast.getTextOfLatestToast() == refused }
        assertTrue(again.requireViewById<Button>(R.id.btnEntrar).isEnabled)
    }
}
