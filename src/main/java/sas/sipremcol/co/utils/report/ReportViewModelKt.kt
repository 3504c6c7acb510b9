package sas.sipremcol.co.utils.report

import androidx.lifecycle.viewModelScope
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import sas.sipremcol.co.utils.base.BaseViewModelImpl

/**
 * Kept private to this file, so only code in this file can use it.
 */
private const val TIMEOUT = 80L

/**
 * Posts an incident report to url as a multipart form: the incident type, the observation, every
 * entry of args and, when it exists, the database file at databaseRoute as the backup of the data.
 */
class ReportViewModel(
    private val url: String,
    private val databaseRoute: String,
    private val args: Map<String, String>
) : BaseViewModelImpl() {

    /**
     * The callbacks run on a background thread; the caller moves to the main thread itself.
     */
    fun sendReport(
        codeTipo: String,
        obs: String,
        beforeCallBack: () -> Unit,
        finishCallback: () -> Unit,
        failedCallback: (String?) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            beforeCallBack()
            try {
                val body = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("codigo_tipo", codeTipo)
                    .addFormDataPart("observacion", obs)
                args.forEach { (key, value) -> body.addFormDataPart(key, value) }
                val database = File(databaseRoute)
                if (database.isFile) {
                    body.addFormDataPart("uploaded_file", database.name, database.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
                }

                val client = OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .build()
                val request = Request.Builder().url(url).post(body.build()).build()

                client.newCall(request).execute().use { response ->
                    if (response.isSuccessful) finishCallback()
                    else failedCallback("Error ${response.code}")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                failedCallback(e.message)
            }
        }
    }
}
