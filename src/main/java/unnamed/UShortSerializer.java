/*
 * Serializes UShort values as an inline wrapper over a short, using a descriptor named
 * kotlin.UShort that is built from ShortSerializer. The stored short is passed through unchanged
 * when encoding and when decoding.
 */
package unnamed;

public final class UShortSerializer implements KSerializer {
    public static final UShortSerializer INSTANCE = new UShortSerializer();
    public static final InlineDescriptor descriptor = ContextCombiner.buildDescriptor(ShortSerializer.INSTANCE, "kotlin.UShort");

    @Override
    public final Object deserialize(Decoder decoder) {
        return new UShort(decoder.decodeInline(descriptor).decodeShort());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        short s = ((UShort) obj).data;
        encoder.encodeInline(descriptor).encodeShort(s);
    }
}
