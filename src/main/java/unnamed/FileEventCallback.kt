package unnamed

import java.io.File
import kotlinx.coroutines.channels.SendChannel

/**
 * Listener of a watched directory: a change of [file] (by name) sends Unit to the producer's
 * channel, so the reader knows to read the file again.
 */
class FileEventCallback(val kind: Int, val file: File, val producer: Any?) {
    fun onChanged(changedName: String?) {
        if (changedName == file.name) {
            @Suppress("UNCHECKED_CAST")
            (producer as SendChannel<Unit>).trySend(Unit)
        }
    }
}
