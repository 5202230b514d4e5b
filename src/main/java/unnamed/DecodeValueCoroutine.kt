/*
 * Reads one element by peeking at the reader's next token and passing control to the builder
 * decoder that matches that token.
 */
package unnamed

class DecodeValueCoroutine(
   private val builder:AlertDialogBuilder
) {
   suspend fun invokeSuspend(scope: RecursiveScope): DecodedElement {
      when (this.builder.reader.peekToken()) {
         1.toByte() -> {
            return this.builder.decodeBoolean(true)
         }
         0.toByte() -> {
            return this.builder.decodeBoolean(false)
         }
         6.toByte() -> {
            return this.builder.decodeValue(scope)
         }
         8.toByte() -> {
            return this.builder.decodeNull()
         }
         else -> {
            // Tokens other than 0, 1, 6 and 8 end here. The when has no other return, so fail must
            // throw.
            this.builder.reader.fail("Can't begin reading element, unexpected token")
         }
      }
   }
}
