package com.ralvaria.security

import android.content.Context
import android.util.Log

class SecurityHandler {
    private external fun initSecurity(context: Context, debugMode: Boolean)
    private external fun idwhima(token: String)

    private external fun buildNonce(chall: Int): Int
    private external fun buildServerToken(payload: String, chall: Int): String

    companion object {
        suspend fun getDynamicServerToken(payload: Map<String, String>): Pair<String, Int> {
            val debugMode = BuildConfig.IS_TEST

            val challengeRetVal = ChallengeService().fetchChallenge()
            return when (challengeRetVal) {
                is ServerResult.Success -> {
                    val challenge = challengeRetVal.data.challenge
                    var attachedPayload = ""
                    payload.entries.forEach {
                        // Each entry becomes ":key=value" with a leading colon, so {a=1, b=2}
                        // gives ":a=1:b=2" and an empty map gives "". Entry order follows the
                        // map's iteration order.
                        attachedPayload += ":${it.key}=${it.value}"
                    }
                    // Token and nonce are both derived from the same fetched challenge, so they
                    // belong to one request.
                    val token = computeServerToken(SecurityHandler(), attachedPayload, challenge)
                    val nonce = computeNonce(SecurityHandler(), challenge)

                    Pair(token, nonce)
                }
                is ServerResult.Failure -> {
                    // A failed challenge is logged and then thrown, so callers never receive a
                    // Pair without a challenge.
                    Log.e("server_error", challengeRetVal.message)
                    throw Exception(challengeRetVal.message)
                }
            }
        }

        fun startSecurity(securityHandler: SecurityHandler, context: Context) =
            securityHandler.initSecurity(context, BuildConfig.IS_TEST)

        fun applyIdwhima(securityHandler: SecurityHandler, token: String) =
            securityHandler.idwhima(token)

        fun computeNonce(securityHandler: SecurityHandler, chall: Int) =
            securityHandler.buildNonce(chall)

        fun computeServerToken(
            securityHandler: SecurityHandler,
            payload: String,
            chall: Int
        ): String = securityHandler.buildServerToken(payload, chall)
    }
}
