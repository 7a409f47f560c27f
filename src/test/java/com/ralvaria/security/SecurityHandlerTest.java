/*
 * Tests SecurityHandler against a local ChallengeServer. The dynamic server token is fetched
 * through a coroutine and compared with a SHA-256 the test recomputes. A refused challenge and an
 * unreachable server must both throw. The server's address reaches the code only through the
 * challengeserver setting in AppSettings, so token writes it before each call and clearSettings
 * empties the preferences after each test. The last test checks that the signature and download
 * URL checks do not pass here.
 */
package com.ralvaria.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import challengeserver.ChallengeServer;

import com.ralvaria.kolb_general.api.manager.DownloadManagerKt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import security.NativeSecurity;
import settings.AppSettings;
import signing.AppSignature;

@RunWith(RobolectricTestRunner.class)
public class SecurityHandlerTest {
    /** AppSettings keeps its preferences across tests: each test leaves them empty. */
    @After
    public void clearSettings() {
        // commit rather than apply, so the preferences are empty on disk before the next test
        // starts.
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).preferences.edit().clear().commit();
    }

    /**
     * Writes the server's address to the setting, then calls the suspend function
     * getDynamicServerToken from Java. runBlocking gets a lambda that forwards its continuation
     * and blocks until the Pair of token and nonce is ready.
     */
    private static Pair<String, Integer> token(ChallengeServer server, Map<String, String> payload) throws Exception {
        AppSettings settings = AppSettings.getInstance(RuntimeEnvironment.getApplication());
        settings.preferences.edit().putString(settings.keyPrefix + ".challengeserver", server.address()).commit();
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> SecurityHandler.Companion.getDynamicServerToken(payload, continuation));
    }

    @Test
    public void tokenIsBuiltFromThePayloadAndTheFetchedChallenge() throws Exception {
        // LinkedHashMap keeps insertion order, and the expected hash depends on that order.
        Map<String, String> payload = new LinkedHashMap<>();
        payload.put("a", "1");
        payload.put("b", "2");
        // Port 0 lets the system pick a free port, and serving the test app's own package name
        // makes the server hand out a challenge; try-with-resources stops it afterwards.
        try (ChallengeServer server = new ChallengeServer(0, RuntimeEnvironment.getApplication().getPackageName())) {
            Pair<String, Integer> token = token(server, payload);
            // Read after the call, so it holds the challenge handed to this very request.
            int challenge = server.lastChallenge;
            StringBuilder expected = new StringBuilder();
            // The token is the lowercase hex SHA-256 of the pairs joined with colons, then the
            // challenge: for challenge 12345 the input is :a=1:b=2:12345, giving 64 hex digits.
            for (byte b : MessageDigest.getInstance("SHA-256").digest((":a=1:b=2:" + challenge).getBytes(StandardCharsets.UTF_8))) {
                expected.append(String.format("%02x", b));
            }
            assertEquals(expected.toString(), token.getFirst());
            // The second element must equal computeNonce applied to the same challenge.
            assertEquals(SecurityHandler.Companion.computeNonce(new SecurityHandler(), challenge), (int) token.getSecond());
        }
    }

    @Test
    public void refusedOrUnreachableChallengeThrows() throws Exception {
        // This server serves only another package, so it answers 403 to the test app, and the
        // thrown message must mention HTTP 403.
        ChallengeServer server = new ChallengeServer(0, "another.app");
        try {
            token(server, new LinkedHashMap<>());
            fail("a refused challenge gave a token");
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().contains("HTTP 403"));
        }
        // After close the same address no longer answers, and that must surface as an exception
        // whose message starts with challenge failed.
        server.close();
        try {
            token(server, new LinkedHashMap<>());
            fail("an unreachable challenge server gave a token");
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("challenge failed"));
        }
    }

    @Test
    public void signatureAndUrlChecksDoNotPass() {
        Context context = RuntimeEnvironment.getApplication();
        // Feeds the app's own signature to applyIdwhima. Under Robolectric neither the signature
        // check nor checkUrl passes.
        SecurityHandler.Companion.applyIdwhima(new SecurityHandler(), AppSignature.INSTANCE.get(context));
        assertFalse(NativeSecurity.signatureTrusted);
        assertFalse(DownloadManagerKt.checkUrl(context));
    }
}
