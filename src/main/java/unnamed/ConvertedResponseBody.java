package unnamed;

/** A {@link HttpResponseBody} that reports content type and length but has no readable source. */
public final class ConvertedResponseBody extends HttpResponseBody {
  public final ContentType contentType;
  public final long contentLength;

  public ConvertedResponseBody(ContentType contentType, long contentLength) {
    this.contentType = contentType;
    this.contentLength = contentLength;
  }

  @Override
  public final long getContentLength() {
    return contentLength;
  }

  @Override
  public final ContentType getContentType() {
    return contentType;
  }

  /**
   * Always throws. Only type and length are available, so callers must not ask for the body
   * source.
   */
  @Override
  public final BufferedSource getSource() {
    throw new IllegalStateException("Cannot read raw response body of a converted body.");
  }
}
