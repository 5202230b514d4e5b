/*
 * Holds one lookup table from Kotlin classes to adapter objects, built once when
 * PrimitiveTypeAdapters is first accessed. Values are typed Any, so callers must cast what they
 * read back to the adapter type they expect, and a class with no entry gives null.
 */
package unnamed

import kotlin.reflect.KClass

/**
 * Maps built-in Kotlin classes ([KClass]) to their adapters.
 */
object PrimitiveTypeAdapters {

    /**
     * Exposed as a plain static field so Java code can read it without a getter.
     */
    @JvmField
    val ADAPTERS: Map<KClass<*>, Any> = buildMap {
        // Scalar types are paired with their primitive array types where one exists.
        put(String::class, StringAdapter)

        put(Char::class, CharAdapter)
        put(CharArray::class, CharArrayAdapter)

        put(Double::class, DoubleAdapter)
        put(DoubleArray::class, DoubleArrayAdapter)

        put(Float::class, FloatAdapter)
        put(FloatArray::class, FloatArrayAdapter)

        put(Long::class, LongAdapter)
        put(LongArray::class, LongArrayAdapter)

        // The unsigned scalars are registered unconditionally, but their array types are
        // registered below inside try blocks.
        put(UnsignedLong::class, UnsignedLongAdapter)

        put(Int::class, IntAdapter)
        put(IntArray::class, IntArrayAdapter)

        put(UnsignedInt::class, UnsignedIntAdapter)

        put(Short::class, ShortAdapter)
        put(ShortArray::class, ShortArrayAdapter)

        put(UnsignedShort::class, UnsignedShortAdapter)

        put(Byte::class, ByteAdapter)
        put(ByteArray::class, ByteArrayAdapter)

        put(UnsignedByte::class, UnsignedByteAdapter)

        put(Boolean::class, BooleanAdapter)
        put(BooleanArray::class, BooleanArrayAdapter)

        put(Unit::class, UnitAdapter)

        put(Void::class, VoidAdapter)

        // The following types are skipped when their classes are missing at runtime
        try {
            // Each optional entry has its own try, so a class missing at runtime drops only that
            // entry and the remaining entries are still registered.
            put(OptionalValueType::class, OptionalValueAdapter)
        } catch (e: NoClassDefFoundError) {
        } catch (e: ClassNotFoundException) {
        }
        try {
            put(UnsignedLongArray::class, UnsignedLongArrayAdapter)
        } catch (e: NoClassDefFoundError) {
        } catch (e: ClassNotFoundException) {
        }
        try {
            put(UnsignedIntArray::class, UnsignedIntArrayAdapter)
        } catch (e: NoClassDefFoundError) {
        } catch (e: ClassNotFoundException) {
        }
        try {
            put(UnsignedShortArray::class, UnsignedShortArrayAdapter)
        } catch (e: NoClassDefFoundError) {
        } catch (e: ClassNotFoundException) {
        }
        try {
            put(UnsignedByteArray::class, UnsignedByteArrayAdapter)
        } catch (e: NoClassDefFoundError) {
        } catch (e: ClassNotFoundException) {
        }
        try {
            put(ExtraValueType::class, ExtraValueAdapter)
        } catch (e: NoClassDefFoundError) {
        } catch (e: ClassNotFoundException) {
        }
    }
}
