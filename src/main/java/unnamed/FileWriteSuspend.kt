/*
 * Serializes a value into the file at path through a buffered sink, and throws
 * IllegalStateException without opening anything once the inherited closed flag is set. Both the
 * raw sink and its buffered wrapper are closed by use blocks after writing.
 */
package unnamed

/**
 * Writes a value to the file through a buffered sink.
 */
class FileWriteSuspend(
    fileSystem: FileStorage,
    path: FilePath
) : FileSource(fileSystem, path), SuspendAction2 {
    override suspend fun write(value: Any?) {
        if (closedFlag.isClosed.get()) throw IllegalStateException("This scope has already been closed.")
        val sink = fileSystem.sink(path)
        sink.use {
            val bufferedSink = CoreUtils.buffer(FileSink.wrap(it))
            bufferedSink.use { writer ->
                DataSerializer.instance.writeTo(value, writer)
                it.flush()
            }
        }
    }
}
