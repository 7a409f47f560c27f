/*
 * Runs the whole request on the IO dispatcher and turns each expected outcome into a ServerResult
 * instead of throwing. The server address comes from AppSettings, and the app is named by its
 * package name. The integer under "challenge" in the answer becomes a Challenge.
 */
package com.ralvaria.security

import br.com.dalvelio.pads.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import settings.AppSettings
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Fetches a one-time challenge for this app from the challenge server that the settings name. */
class ChallengeService {
    data class Challenge(val challenge: Int)

    suspend fun fetchChallenge(): ServerResult<Challenge> = withContext(Dispatchers.IO) {
        try {
            // The setting is joined to the path with no separator, so it has to end where the path
            // starts; the package name is URL-encoded as UTF-8.
            val address = AppSettings.getInstance(App.context).challengeServer +
                "challenge?app=" + URLEncoder.encode(App.context.packageName, "UTF-8")
            val connection = URL(address).openConnection() as HttpURLConnection
            try {
                // Reading responseCode sends the request; an IOException raised here reaches the
                // outer catch after finally has disconnected.
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    ServerResult.Failure("challenge refused: HTTP ${connection.responseCode}")
                } else {
                    val body = connection.inputStream.bufferedReader().use { it.readText() }
                    // A body that isn't a JSON object, or that lacks an integer "challenge",
                    // throws JSONException and is reported as unreadable.
                    ServerResult.Success(Challenge(JSONObject(body).getInt("challenge")))
                }
            } finally {
                // This runs on every path out of the inner try, so the connection is released
                // after success, refusal and failure alike.
                connection.disconnect()
            }
        } catch (e: IOException) {
            ServerResult.Failure("challenge failed: ${e.message}")
        } catch (e: JSONException) {
            ServerResult.Failure("challenge unreadable: ${e.message}")
        }
    }
}
