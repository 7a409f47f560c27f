/*
 * Runs one of several suspending jobs chosen by a numeric kind, so one coroutine body can be
 * handed to a launcher for many unrelated targets. invoke switches on kind, casts target to the
 * type that branch expects and calls the matching private routine; a mismatched kind and target
 * fail with a ClassCastException. Most routines first wait, either a fixed time or a duration read
 * from a flag with a default, and some move work to another dispatcher through BackgroundTask,
 * PadEditTask or FetchTask. The completion argument is accepted but never stored or used.
 */
package unnamed

import ads_mobile_sdk.ap2
import ads_mobile_sdk.as3
import ads_mobile_sdk.f01
import ads_mobile_sdk.gp3
import ads_mobile_sdk.if1
import ads_mobile_sdk.ir
import ads_mobile_sdk.o00
import ads_mobile_sdk.pn
import ads_mobile_sdk.r14
import ads_mobile_sdk.ro2
import ads_mobile_sdk.ub3
import ads_mobile_sdk.yy0
import android.util.Log
import br.com.dalvelio.pads.MainActivity
import br.com.dalvelio.pads.edit.PadEditActivity
import ralvaria.com.kolbaudiolib.player.OboePlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * Kinds 0 through 10 each have their own case; any other byte value, negatives included, falls
 * through to runTail.
 */
class SuspendTask(
    private val target: Any,
    completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> runMainActivity(target as MainActivity)
            1 -> runPadEdit(target as PadEditActivity)
            2 -> runPrefetch(target as r14)
            3 -> runSettings(target as pn)
            4 -> runCacheDelay(target as o00)
            5 -> runShowTimeout(target as yy0)
            6 -> runPrewarm(target as ro2)
            7 -> runSerialQueue(target as ub3)
            8 -> runDelayedWork(target as gp3)
            9 -> runLoadOnce(target as if1)
            10 -> runConnectionDelay(target as ap2)
            else -> runTail(target as as3)
        }
    }

    /**
     * The liveness check comes after the 1.5 second wait, so BackgroundTask kind 2 is skipped for
     * an activity closed during the wait.
     */
    private suspend fun runMainActivity(self: MainActivity) {
        delay(1500L.milliseconds)
        if (!self.isFinishing && !self.isDestroyed) {
            withContext(Dispatchers.IO, BackgroundTask(self, null, 2))
        }
    }

    private suspend fun runPadEdit(self: PadEditActivity) {
        val pad = self.pad
        // With no original path there is nothing to reload from, so the routine logs and stops
        // before touching any state.
        if (pad.originalPadPath == null) {
            Log.e("error", "pad.originalPadPath é nulo")
            return
        }
        // ok stays true only when no sample is pending and isStereo matches stereoLoaded; for
        // example, a pad reporting stereo but loaded as mono leaves ok false and forces a reload.
        var ok = false
        if (self.pendingSample == null) {
            val padIsStereo = pad.isStereo()
            val currentPad = self.pad
            if (padIsStereo == currentPad.stereoLoaded) {
                ok = true
            }
        }
        if (!ok) {
            // PadEditTask kind 0 runs on the main dispatcher before finishPadEdit is called with
            // reload set to true.
            withContext(Dispatchers.Main, PadEditTask(self, null, 0))
        }
        finishPadEdit(self, !ok)
    }

    /**
     * When reload is set, builds a new player, reapplies stereo and options, marks the pad edited
     * and loads the original path. The reset and refresh steps run either way and finish with
     * PadEditTask kind 3 on the main dispatcher.
     */
    private suspend fun finishPadEdit(self: PadEditActivity, reload: Boolean) {
        if (reload) {
            val pad = self.pad
            pad.player = PlayerFactory.create(self)
            self.pad.applyStereo(self.pad.stereoLoaded)
            self.pad.edited = true
            self.pad.applyOptions(self.pad.options)
            val player = self.pad.player
            if (player != null) {
                val kit = self.kit
                // The non-null assertion depends on runPadEdit having already returned when
                // originalPadPath was null.
                val path = self.pad.originalPadPath!!
                val stereo = self.pad.isStereo()
                // Kit id 1 loads through loadPrimary, any other id through load, with the same
                // arguments.
                if (kit.getId() == 1) {
                    (player as OboePlayer).loadPrimary(path, stereo, true)
                } else {
                    (player as OboePlayer).load(path, stereo, true)
                }
            }

            val kit = self.kit
            // The temp mp3 for this kit id is deleted and pendingSample cleared before
            // refreshSample runs.
            val tempFile = self.pad.getTempFile(self, kit.getId(), "mp3")
            tempFile.delete()
            self.pendingSample = null
            self.refreshSample()
        }
        if (self.resetRequested) {
            // Start 0, end -1, offset 0 and scale 1 are restored, and resetRequested is cleared
            // only after PadEditTask kind 1 completes.
            self.startPosition = 0.0
            self.endPosition = -1.0
            self.offset = 0.0
            self.scale = 1.0
            withContext(Dispatchers.Main, PadEditTask(self, null, 1))
            self.resetRequested = false
        }
        self.refreshViews()
        self.refreshControls()
        withContext(Dispatchers.Main, PadEditTask(self, null, 3))
    }

    private suspend fun runPrefetch(self: r14) {
        // r14.c runs first; the list read from the flag, which defaults to three built-in entries,
        // then goes to r14.a.
        r14.c(self)
        val config = self.c
        r14.a(
            self,
            config.readFlag(
                "gads:webview_prefetch_resources_url_list",
                listOf(
                    "https://pagead2.googlesyndication.com/omsdk/releases/live/omsdk-v1.js",
                    "https://pagead2.googlesyndication.com/omsdk/releases/live/omid_session_bin.js",
                    "https://www.googletagservices.com/activeview/js/current/lidar.js?cache=r20110914",
                ),
                ir.`a$21`,
            ) as List<String>,
        )
    }

    private suspend fun runSettings(self: pn) {
        val settingsCacheValue = self.b.a.get() as SettingsStore
        val settings = settingsCacheValue.getData().firstOrNull() ?: return
        val json = settings.B()
        // The routine stops if the store emits nothing, the stored JSON is empty or C() is below
        // 2.
        if (json.isEmpty() || settings.C() < 2) {
            return
        }
        val expiryEnabled = self.d.readFlag(
            "gads:app_settings_expiry_check_on_init:enabled",
            false,
            ir.a,
        ) as Boolean
        // The expiry check is skipped unless its flag is on, and it is off by default.
        if (expiryEnabled && !self.a(settings)) {
            return
        }
        var parsed: SettingsJson? = null
        try {
            val gson = JsonSerializer().deserialize(settings.B(), TypeHolder(SettingsJson::class.java))
            parsed = gson as SettingsJson
        } catch (e: Exception) {
            val messages = ErrorTrace.of(e).messages
            val message = e.message
            messages.add(message ?: e.javaClass.name)
        }
        if (parsed != null) {
            self.a(settings, parsed)
        }
    }

    private suspend fun runCacheDelay(self: o00) {
        run {
            val knob = self.m
            val defaultDelay = 60.seconds
            // The default is 60 seconds; FetchTask with true then runs in the context self.c.
            val wait = knob.readFlag("gads:cld_fetch_delay_on_cache_hit", defaultDelay, ir.`a$26`) as Duration
            delay(wait)
            withContext(self.c, FetchTask(self, true, null, null))
        }
    }

    private suspend fun runShowTimeout(self: yy0) {
        run {
            val cfg = self.e
            val defaultDelay = 3000.milliseconds
            val wait = cfg.readFlag("gads:timeout_for_show_call_succeed:ms", defaultDelay, ir.`a$24`) as Duration
            delay(wait)
            // A true self.m after the wait, which defaults to 3000 ms, means nothing is done;
            // otherwise the timeout is logged and e() runs before c().
            if (self.m.get()) return
            f01.c("Full screen Activity took too long to start.", null)
            self.e()
            self.c()
        }
    }

    private suspend fun runPrewarm(self: ro2) {
        run {
            val cfg = self.c
            val defaultDelay = 180.seconds
            // The default is 180 seconds before ro2.a runs.
            val wait = cfg.readFlag("gads:play_prewarm_manager_connection_duration", defaultDelay, ir.`a$26`) as Duration
            delay(wait)
            ro2.a(self)
        }
    }

    // Runs queued tasks one after another forever; a failing task is logged and the loop goes on.
    private suspend fun runSerialQueue(self: ub3): Nothing {
        while (true) {
            // receive suspends while nothing is queued, so the loop waits instead of spinning, and
            // each task finishes before the next is taken.
            val task = self.b.receive()
            try {
                task()
            } catch (e: Throwable) {
                self.a.a("Exception caught executing serial event queue task", e)
            }
        }
    }

    private suspend fun runDelayedWork(self: gp3) {
        // If the coroutine is cancelled during the wait, delay throws and r() is never called.
        delay(self.b.W)
        self.c.r()
    }

    private suspend fun runLoadOnce(self: if1) {
        val superResult = if1.b(self)
        // if1.a is called, with null as its third argument, only when A() is true.
        if (!superResult.A()) {
            return
        }
        val settings = superResult.v()
        if1.a(self, settings, null)
    }

    private suspend fun runConnectionDelay(self: ap2) {
        // ap2.a runs only after the wait of self.a.C0.
        delay(self.a.C0)
        ap2.a(self)
    }

    private suspend fun runTail(self: as3) {
        // e.a() always runs before d.a().
        self.e.a()
        self.d.a()
    }
}
