package unnamed

import java.io.FileNotFoundException

public open class FileSource(
  public val fileSystem: FileSystem,
  public val path: Path,
): ByteSource {

  public val closedFlag: ClosedFlag = ClosedFlag()

  override suspend fun read(): Preferences {
    return fileSystem.readOnce()
  }

  override fun close() {
    closedFlag.flag.set(true)
  }

  private suspend fun FileSystem.readOnce(): Preferences {
    // A closed source refuses to read. close only sets the flag, so a read already past this check
    // still completes.
    if (closedFlag.flag.get()) {
      throw IllegalStateException("This scope has already been closed.")
    }
    return try {
      source(path).buffer().use { PreferencesReader.readFrom(it) }
    } catch (e: FileNotFoundException) {
      // A missing file yields Preferences(true) rather than an error.
      if (!exists(path)) {
        // No reason to throw.
        Preferences(true)
      } else {
        // The path exists but could not be opened: read it once more, or let the error propagate.
        source(path).buffer().use { PreferencesReader.readFrom(it) }
      }
    }
  }
}
