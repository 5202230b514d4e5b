/*
 * Each writeData call truncates the file, writes through the writer and syncs the descriptor
 * before returning; after close it throws IllegalStateException.
 */
package unnamed

internal class SyncingFileWriter<T : Any>(file: java.io.File, writer: DataWriter<T>) : FileSink<T>(file, writer), SuspendingDataSink<T> {


    override suspend fun writeData(data: T) {
        check(!closed.get()) { "This scope has already been closed." }
        java.io.FileOutputStream(this@SyncingFileWriter.file).use { buffer ->
            writer.write(data, StreamWriter(buffer))
            buffer.fd.sync()
        }
    }

}
