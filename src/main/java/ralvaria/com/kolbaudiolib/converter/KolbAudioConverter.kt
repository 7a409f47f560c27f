package ralvaria.com.kolbaudiolib.converter

import android.os.ParcelFileDescriptor
import java.io.File

object KolbAudioConverter {

    private external fun convertMp3ToWave(fd: Int, length: Int, offset: Int, wavePath: String)
    private external fun convertWaveToMp3(fd: Int, length: Int, offset: Int, mpPath: String)

    fun convertMp3ToWaveFile(soundFile: File, wavePath: String, onFinish: (File) -> Unit) {
        val soundDescriptor = ParcelFileDescriptor.open(
            soundFile,
            ParcelFileDescriptor.MODE_READ_ONLY
        )

        // The raw fd number that the native call takes.
        val soundFd = soundDescriptor.fd

        convertMp3ToWave(
            soundFd,
            soundFile.length().toInt(),
            0,
            wavePath
        )
        // The descriptor is closed only after the native conversion returns, so the fd stays open
        // for the whole conversion.
        soundDescriptor.close()

        val resultWaveFile = File(wavePath)
        // onFinish runs synchronously with a File for wavePath. Nothing here checks that the file
        // was written.
        onFinish(resultWaveFile)
    }

    fun convertWaveToMp3File(soundWaveFile: File, mp3Path: String, onFinish: (File) -> Unit) {
        val soundDescriptor = ParcelFileDescriptor.open(
            soundWaveFile,
            ParcelFileDescriptor.MODE_READ_ONLY
        )

        val soundFd = soundDescriptor.fd

        convertWaveToMp3(
            soundFd,
            soundWaveFile.length().toInt(),
            0,
            mp3Path
        )
        soundDescriptor.close()

        val resultMp3File = File(mp3Path)
        onFinish(resultMp3File)
    }
}
