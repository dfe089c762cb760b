/*
 * Runs the login screen, which takes credentials typed in by hand or from an automatic test and
 * signs in against the first working server in a remote list. Either path ends in
 * fetchDnsAndLogin. It loads the candidate base URLs and passes each one, in order, to
 * tryLoginWithDns until one succeeds. The winning server's content is cached, its address and the
 * credentials are saved, and MainActivity replaces this screen. Every path reports progress
 * through updateStatus and showError on the shared binding, while showLoading locks both buttons
 * during the work.
 */
package com.example.unitv.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.example.unitv.R
import com.example.unitv.databinding.ActivityLoginBinding
import com.example.unitv.models.SeriesCategory
import com.example.unitv.models.UserApiResponse
import com.example.unitv.network.RetrofitClient
import com.example.unitv.utils.AppStorage
import com.example.unitv.utils.CacheManager
import com.example.unitv.utils.DeviceTestManager
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.Date
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding
    /**
     * Address handed to RetrofitClient.getDnsApi to download the list of candidate server base
     * URLs.
     */
    internal val dnsListUrl = "https://dns-list.example/"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()
        // Combined with FLAG_FULLSCREEN below, this hides the status and navigation bars, and the
        // sticky immersive flag lets them reappear only briefly.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                )
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Keeps the display awake while the login runs, which can take many requests.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Focus-driven zoom gives visible feedback when the buttons are reached by key navigation
        // instead of touch.
        aplicarZoomFocus(binding.btnEntrar)
        aplicarZoomFocus(binding.btnTesteAutomatico)

        Glide.with(this)
            .asGif()
            .load(R.drawable.loader)
            .into(binding.progressBar)

        val deviceId = DeviceTestManager.getDeviceId(this)
        binding.txtDeviceId.text = "ID do dispositivo: $deviceId"

        // Both fields are trimmed and must be non-empty. Only this path passes isManual = true,
        // which later clears the stored payUrl.
        binding.btnEntrar.setOnClickListener {
            val usuario = binding.edtUser.text.toString().trim()
            val senha = binding.edtPass.text.toString().trim()
            if (usuario.isNotEmpty() && senha.isNotEmpty()) {
                fetchDnsAndLogin(usuario, senha, isManual = true)
            } else {
                Toast.makeText(this, "Preencha usuário e senha", Toast.LENGTH_SHORT).show()
            }
        }

        binding.btnTesteAutomatico.setOnClickListener {
            lifecycleScope.launch {
                handleAutomaticTest()
            }
        }
    }

    /**
     * Checks and then registers the test before requesting any credentials, so the network call
     * happens only after both DeviceTestManager steps return true.
     */
    private suspend fun handleAutomaticTest() {
        showLoading(true)
        updateStatus("Verificando permissão para teste automático...")
        val canTest = DeviceTestManager.canPerformTest(this)
        if (!canTest) {
            showLoading(false)
            Toast.makeText(this, "Você já fez o teste. Entre em contato com o suporte.", Toast.LENGTH_LONG).show()
            return
        }
        val registered = DeviceTestManager.registerTest(this)
        if (!registered) {
            showLoading(false)
            Toast.makeText(this, "Falha ao registrar teste. Ou você já fez o teste.", Toast.LENGTH_LONG).show()
            return
        }
        updateStatus("Gerando teste automático...")
        try {
            val response = withContext(Dispatchers.IO) { fetchAutomaticTestResult(this@LoginActivity) }
            if (response.isNullOrEmpty()) {
                showError("Falha ao obter informações do teste automático.")
                return
            }
            // The response must be JSON with username and password, and getString throws if either
            // is missing, landing in the catch below.
            val json = JSONObject(response)
            val usuario = json.getString("username")
            val senha = json.getString("password")
            // The payUrlValid flag records whether this response carried a payUrl. When it is
            // absent, only the flag is cleared and any earlier payUrl value stays stored.
            val payUrl = json.optString("payUrl", null)
            val prefs = getSharedPreferences("QRCodePrefs", MODE_PRIVATE)
            if (!payUrl.isNullOrEmpty()) {
                prefs.edit()
                    .putString("payUrl", payUrl)
                    .putBoolean("payUrlValid", true)
                    .apply()
            } else {
                prefs.edit().putBoolean("payUrlValid", false).apply()
            }
            binding.edtUser.setText(usuario)
            binding.edtPass.setText(senha)
            updateStatus("Autenticando teste automático...")
            // Called without isManual, so the payUrl just saved survives a successful login.
            fetchDnsAndLogin(usuario, senha)
        } catch (e: Exception) {
            e.printStackTrace()
            showError("Erro ao gerar teste automático: ${e.message}")
        }
    }

    /**
     * Returns at once. The work runs in its own coroutine, so callers cannot wait for the result.
     */
    private fun fetchDnsAndLogin(usuario: String, senha: String, isManual: Boolean = false) {
        showLoading(true)
        updateStatus("Buscando servidores DNS...")
        lifecycleScope.launch {
            // Also read in finally: after a success the loader stays visible because the activity
            // is already finishing.
            val loginSuccessful = AtomicBoolean(false)
            try {
                val dnsResponse = RetrofitClient.getDnsApi(dnsListUrl).getDnsList()
                // A failed request and an empty list are treated the same, and nothing is
                // attempted.
                if (!dnsResponse.isSuccessful || dnsResponse.body().isNullOrEmpty()) {
                    showError("Nenhuma DNS válida encontrada ou falha ao buscar a lista.")
                    return@launch
                }

                val dnsList = dnsResponse.body()!!

                updateStatus("Autenticando... Por favor, aguarde.")

                // Servers are tried one at a time in list order, and the first success stops the
                // loop. For [A, B, C], if A fails and B succeeds, C is never contacted.
                for (dnsUrl in dnsList) {
                    if (loginSuccessful.get()) break

                    val success = tryLoginWithDns(dnsUrl, usuario, senha, isManual)

                    if (success) {
                        loginSuccessful.set(true)
                        updateStatus("Login realizado com sucesso!")
                        navigateToMain()
                        break
                    }
                }

                if (!loginSuccessful.get()) {
                    showError("Falha ao autenticar. Verifique usuário, senha ou tente mais tarde.")
                }

            } catch (e: CancellationException) {
                // Rethrown so that cancellation of lifecycleScope, for example when the activity
                // is destroyed, is not reported as a connection error.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                showError("Erro de conexão com o servidor de DNS.")
            } finally {
                if (!loginSuccessful.get()) {
                    showLoading(false)
                }
            }
        }
    }

    /**
     * Returns true only when the server authenticates an Active, unexpired user and returns at
     * least one non-empty stream list. Any exception yields false, so the caller just moves on to
     * the next server.
     */
    private suspend fun tryLoginWithDns(dnsUrl: String, usuario: String, senha: String, isManual: Boolean): Boolean {
        try {
            val tempApi = RetrofitClient.getApiForUrl(dnsUrl)

            val authResponse = withContext(Dispatchers.IO) {
                tempApi.authenticate(usuario, senha)
            }

            if (!authResponse.isSuccessful || authResponse.body() == null) return false

            // The body can be read only once, so it is turned into a string before parsing.
            val jsonResponseString = authResponse.body()!!.string()
            val userInfo = Gson().fromJson(jsonResponseString, UserApiResponse::class.java).userInfo

            if (userInfo == null || !userInfo.status.equals("Active", ignoreCase = true)) return false
            // exp_date is in seconds and is multiplied by 1000 for Date. A null exp_date passes,
            // while exp_date = 0 maps to the epoch and is rejected as expired.
            if (userInfo.exp_date?.let { Date(it * 1000).before(Date()) } == true) return false

            // A response without a body becomes an empty list, but an exception from any of these
            // calls rejects the whole server through the outer catch. The only exception is the
            // series categories call below.
            val liveCategories = tempApi.getLiveCategories(usuario, senha).body() ?: emptyList()
            val liveStreams = tempApi.getLiveStreams(usuario, senha).body() ?: emptyList()
            val vodCategories = tempApi.getVodCategories(usuario, senha).body() ?: emptyList()
            val vodStreams = tempApi.getVodStreams(usuario, senha).body() ?: emptyList()
            val series = tempApi.getSeries(usuario, senha).body() ?: emptyList()
            // In the fallback, categories are sorted by name, or by id when the name is null.
            val seriesCategories = try {
                tempApi.getSeriesCategories(usuario, senha).body() ?: emptyList()
            } catch (e: Exception) {
                // Build the categories from the series list when the server doesn't provide them
                series.groupBy { it.categoryId }
                    .map { (id, seriesInCat) ->
                        val name = seriesInCat.firstOrNull()?.categoryName ?: "Categoria $id"
                        SeriesCategory(id, name, -1)
                    }
                    .sortedBy { it.categoryName ?: it.categoryId }
            }

            // A server whose live, VOD and series lists are all empty counts as a failed login,
            // even with valid credentials.
            if (liveStreams.isEmpty() && vodStreams.isEmpty() && series.isEmpty()) {
                return false
            }

            // Content is cached on disk and in AppStorage before the login is marked as saved.
            // RetrofitClient is switched to the winning server last.
            withContext(Dispatchers.IO) {
                CacheManager.saveUserInfo(this@LoginActivity, userInfo)
                CacheManager.saveCategories(this@LoginActivity, liveCategories)
                CacheManager.saveStreams(this@LoginActivity, liveStreams)
                CacheManager.saveVodCategories(this@LoginActivity, vodCategories)
                CacheManager.saveVodStreams(this@LoginActivity, vodStreams)
                CacheManager.saveSeries(this@LoginActivity, series)
                CacheManager.saveSeriesCategories(this@LoginActivity, seriesCategories)

                AppStorage.setUserInfo(userInfo)
                AppStorage.setCategorias(liveCategories)
                AppStorage.setCanais(liveStreams)
                AppStorage.setVodCategories(vodCategories)
                AppStorage.setVodStreams(vodStreams)
                AppStorage.setSeries(series)
                AppStorage.setSeriesCategories(seriesCategories)

                // Records the winning base URL and the credentials together with isLoggedIn, all
                // written in one apply.
                val prefs = getSharedPreferences("UnitVPrefs", Context.MODE_PRIVATE).edit()
                prefs.putString("baseUrl", dnsUrl)
                prefs.putString("username", usuario)
                prefs.putString("password", senha)
                prefs.putBoolean("isLoggedIn", true)

                if (isManual) {
                    // A manual login discards the payUrl left by an earlier automatic test but
                    // leaves payUrlValid unchanged.
                    getSharedPreferences("QRCodePrefs", MODE_PRIVATE).edit().remove("payUrl").apply()
                }

                prefs.apply()
                RetrofitClient.configureRetrofit(dnsUrl)
            }
            return true

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // É normal que falhe (DNS inválido ou resposta inesperada).
        }
        return false
    }


    /**
     * Disabling both buttons while loading stops a second login or test from starting while one is
     * already running.
     */
    private fun showLoading(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.btnEntrar.isEnabled = !isLoading
        binding.btnTesteAutomatico.isEnabled = !isLoading
    }

    private fun updateStatus(message: String) {
        binding.statusMessage.text = message
    }

    /**
     * Shows the message both as a toast and in the status line. It does not change the loading
     * state, which callers handle.
     */
    private fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        updateStatus(message)
    }

    private fun navigateToMain() {
        val intent = Intent(this, MainActivity::class.java).apply {
            // Clearing the task removes this screen from the back stack, so Back from MainActivity
            // does not return to login.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        finish()
    }

    private fun aplicarZoomFocus(botao: View) {
        // A new animation is loaded on every focus change: zoom_in when focus is gained and
        // zoom_out when it is lost.
        botao.setOnFocusChangeListener { v, hasFocus ->
            val anim = if (hasFocus) {
                AnimationUtils.loadAnimation(this, R.anim.zoom_in)
            } else {
                AnimationUtils.loadAnimation(this, R.anim.zoom_out)
            }
            v.startAnimation(anim)
        }
    }
}
