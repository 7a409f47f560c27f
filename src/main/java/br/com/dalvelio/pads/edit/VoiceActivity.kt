/*
 * Runs a recording screen that captures microphone audio to an .m4a file and returns its path to
 * the caller. Tapping the record button checks the RECORD_AUDIO permission and then calls
 * startRecording, which builds a MediaRecorder in prepareRecorder, starts it, and starts a pulsing
 * button and a countdown progress bar. Tapping the active button, pressing back or reaching the
 * recorder's maximum duration all go through onBackPressed. That method stops the recorder and
 * finishes with RESULT_OK and a "record_path" extra. The fields recorder and fileName carry state
 * between these calls, and onDestroy releases the microphone.
 */
package br.com.dalvelio.pads.edit

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import audio.AudioRecorder

import base.BaseActivity

import br.com.dalvelio.electropads.R

import storage.StorageHelper

import java.io.File
import java.io.IOException
import java.util.UUID

class VoiceActivity : BaseActivity() {

    /**
     * Replaced by a new AudioRecorder on every prepareRecorder call; onBackPressed stops it and
     * onDestroy releases its MediaRecorder.
     */
    var recorder: AudioRecorder? = null
    /**
     * Assigned only while null, so every later recording in the same activity writes to the same
     * file; a non-null value is what makes onBackPressed return a path instead of cancelling.
     */
    var fileName: String? = null
    lateinit var internalPath: String
    lateinit var progressAnimation: ObjectAnimator

    companion object {
        const val defaultState = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_voice)
        findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.pad_record)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The trailing separator lets the bare file name be appended directly, as the
        // "record_path" extra does.
        internalPath = "${StorageHelper(this).rootDirectory().absolutePath}${File.separator}Records${File.separator}"

        findViewById<Button>(R.id.bt_record).setOnClickListener { startRecording() }
        findViewById<FrameLayout>(R.id.bt_record_active).setOnClickListener { onBackPressed() }

        val progressBarColor = findViewById<ProgressBar>(R.id.record_progress).progressDrawable

        // BlendModeColorFilter exists only from API 29 (Q); older devices use the deprecated
        // PorterDuff overload, and both tint the drawable white with SRC_IN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            progressBarColor.colorFilter = BlendModeColorFilter(Color.WHITE, BlendMode.SRC_IN)
        } else {
            @Suppress("DEPRECATION")
            progressBarColor.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        }

        // Counts the bar down linearly from 10000 to 0 over 30000 ms, so after 15 s it shows 5000.
        progressAnimation = ObjectAnimator.ofInt(findViewById<ProgressBar>(R.id.record_progress), "progress", 10000, 0)
        progressAnimation.duration = 30000
        progressAnimation.interpolator = LinearInterpolator()
    }

    override fun onStart() {
        super.onStart()
        updateScreen()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // If request is cancelled, the result arrays are empty.
        if (requestCode == 4962 && (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED))
            startRecording()

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Builds and prepares a MediaRecorder for internalPath plus fileName but does not start it;
     * startRecording starts it after this returns.
     */
    fun prepareRecorder() {
        if (fileName == null) fileName = "${UUID.randomUUID()}.m4a"
        recorder = AudioRecorder(this, internalPath, fileName!!)
        recorder?.also { recorder ->
            if (!recorder.isRecording) {
                try {
                    val record = MediaRecorder()
                    recorder.mediaRecorder = record
                    // MediaRecorder requires this order: audio source, then output format, then
                    // encoder and other settings, then output file, then prepare.
                    record.setAudioSource(MediaRecorder.AudioSource.MIC)
                    recorder.mediaRecorder?.run {
                        setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                        setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                        setAudioChannels(1)
                        val maxDuration = recorder.maxDuration
                        // maxDuration is treated as seconds and converted to milliseconds, so 30
                        // becomes 30000; zero or a negative value leaves the recording unlimited.
                        if (maxDuration > 0) setMaxDuration(maxDuration * 1000)
                        val bitrate = 48000
                        // The bit rate is 48000 × 32 = 1,536,000 bits per second, and the same
                        // 48000 serves as the sample rate in Hz.
                        setAudioEncodingBitRate(bitrate * 32)
                        setAudioSamplingRate(bitrate)
                        // File.mkdir creates only the last directory level and does nothing when
                        // it already exists.
                        File(recorder.directory).mkdir()
                        setOutputFile(recorder.directory + recorder.fileName)
                        try {
                            // A failed prepare is only logged; the start call that follows then
                            // throws IllegalStateException, which startRecording catches.
                            prepare()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
        }

        // Stop and hand back the recording once the maximum duration is reached
        recorder?.mediaRecorder?.setOnInfoListener { _, what, _ ->
            if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) onBackPressed()
        }
        recorder?.mediaRecorder?.setOnErrorListener { _, _, _ -> }
    }


    /**
     * If the permission is missing, this method only requests it and returns;
     * onRequestPermissionsResult calls it again once the permission is granted.
     */
    fun startRecording() {

        val permissions = arrayOf(android.Manifest.permission.RECORD_AUDIO)
        var permissionToRecord = true

        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    this@VoiceActivity,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionToRecord = false
                ActivityCompat.requestPermissions(this@VoiceActivity, permissions, 4962)
                break
            }
        }

        // Any exception during setup or start shows an error toast and closes the activity without
        // a result.
        if (permissionToRecord) {
            try {
                findViewById<Button>(R.id.bt_record).visibility = View.GONE
                findViewById<FrameLayout>(R.id.bt_record_active).visibility = View.VISIBLE

                val redAnimated = findViewById<View>(R.id.bt_red_animated)
                // Starts an endless pulse, because expand and collapse restart each other when
                // each one ends.
                expand(redAnimated)

                prepareRecorder()

                recorder?.run {
                    if (!isRecording) {
                        isRecording = true
                        mediaRecorder?.start()
                    }
                }
                progressAnimation.start()

            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(
                    this@VoiceActivity,
                    getString(R.string.record_recording_error),
                    Toast.LENGTH_LONG
                ).show()
                finish()
            }
        }
    }

    fun collapse(v: View) {
        // Shrinks from 2.0× to 1.2× around the view's centre; 2.toFloat() binds before the
        // division, so a width of 101 gives a float pivot of 50.5.
        val scale = ScaleAnimation(
            2.0f, 1.2f,
            2.0f, 1.2f,
            v.width / 2.toFloat(), v.height / 2.toFloat()
        )
        scale.duration = 1000
        scale.interpolator = AnticipateOvershootInterpolator()
        scale.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                expand(v)
            }
        })
        v.startAnimation(scale)
    }

    fun expand(v: View) {
        // Mirror of collapse that grows from 1.2× to 2.0× over one second and then hands back to
        // collapse.
        val scale = ScaleAnimation(
            1.2f, 2.0f,
            1.2f, 2.0f,
            v.width / 2.toFloat(), v.height / 2.toFloat()
        )

        scale.duration = 1000
        scale.interpolator = AnticipateOvershootInterpolator()
        scale.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                collapse(v)
            }
        })
        v.startAnimation(scale)
    }

    /**
     * Used as the stop action by the active button, the back key and the max-duration listener.
     */
    override fun onBackPressed() {
        try {
            findViewById<Button>(R.id.bt_record).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.bt_record_active).visibility = View.GONE

            if (recorder != null) {
                if (recorder!!.isRecording) {
                    // The flag is cleared before stop. If stop throws, as MediaRecorder does when
                    // nothing was captured, the catch shows a toast and falls through to
                    // super.onBackPressed with no result.
                    recorder!!.isRecording = false
                    recorder!!.mediaRecorder?.stop()
                }
            }

            if (fileName != null) {
                val intent = Intent()
                intent.putExtra("record_path", "$internalPath$fileName")
                setResult(Activity.RESULT_OK, intent)
                finish()
                // Returning here skips super.onBackPressed, so the explicit finish delivers
                // RESULT_OK instead of a cancel.
                return
            }
        } catch (e: Exception) {
            Toast.makeText(
                this@VoiceActivity,
                getString(R.string.record_recording_error),
                Toast.LENGTH_LONG
            ).show()
            e.printStackTrace()
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the microphone, stopping a recording that is still running.
        recorder?.mediaRecorder?.release()
    }
}
