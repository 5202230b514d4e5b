/*
 * Validates and encodes UTF-8 over byte arrays and Java strings. isValidUtf8 checks a byte range
 * and hands multibyte sequences cut off at the end of the range to decodeTrailing. encodedLength
 * predicts how many bytes a string needs, and encodeUtf8 writes those bytes into a range of a
 * caller's array. Both string methods reject unpaired surrogates with SurrogatePairException, and
 * for valid strings encodedLength matches the byte count encodeUtf8 writes.
 */
package unnamed;

/**
 * 判断字节数组是否符合 UTF-8 编码
 */
public abstract class Utf8Codec {

    public static final int ZERO;

    static {
        ZERO = 0;
        if (UnsafeAccess.ENABLED && UnsafeAccess.ARRAYS_SUPPORTED) {
            int baseOffset = ArrayOffsets.BYTE_ARRAY_BASE;
        }
    }

    /**
     * 判断字节数组是否符合 UTF-8 编码
     * @param bytes     字节数组
     * @param offset    索引偏移量
     * @param endOffset 结束索引（不含）
     * @return 布尔型
     */
    public static boolean isValidUtf8(
            byte[] bytes,
            int offset,
            int endOffset
    ) {
        // Fast path: leading ASCII bytes are nonnegative as signed bytes and are skipped, so a
        // pure-ASCII range returns true without entering the decoding loop.
        while (
                offset < endOffset &&
                        bytes[offset] >= 0
        ) {
            offset++;
        }
        if (offset >= endOffset) {
            return true;
        }

        // 继续检查字节数组所有字节
        while (offset < endOffset) {
            // Bytes 0x80 to 0xFF read as -128 to -1 here, so the thresholds below are the usual
            // UTF-8 leader boundaries written as negative numbers: -32 is 0xE0, -16 is 0xF0 and
            // -65 is 0xBF.
            int byte1 = bytes[offset++];
            if (byte1 >= 0) {
                continue;
            }

            // 检查 UTF-8 片段
            if (
                    byte1 < -32 // 两个字节 UTF-8
            ) {
                // 不足两个字节
                if (offset >= endOffset) {
                    return false;
                }

                // -62 = 0xc2, 从多字节 UTF-8 开始
                if (byte1 < -62) {
                    // Leaders 0x80 to 0xC1 are rejected, because 0x80 to 0xBF are continuation
                    // bytes and 0xC0 or 0xC1 could only encode ASCII in an overlong form.
                    return false;
                }
                if (
                        bytes[offset++] > -65 // 检查持续字节
                ) {
                    return false;
                }
                continue;
            }
            if (
                    byte1 < -16 // 三个字节 UTF-8
            ) {
                // 不足三个字节
                if (
                        offset >= endOffset - 1
                ) {
                    // Zero or one byte follows the leader. decodeTrailing never returns 0 for such
                    // input, because its result keeps the leader's set high bit in the low byte,
                    // so a cut-off sequence makes the range invalid.
                    return decodeTrailing(bytes, offset, endOffset) == 0;
                }
                byte byte2 = bytes[offset++];
                // Example: E0 80 80 is overlong and fails byte2 >= -96 (0xA0); ED A0 80 would
                // encode the surrogate U+D800 and fails byte2 < -96; E2 82 AC passes both checks.
                if (
                        byte2 <= -65 &&
                                // 过滤超长编码、代理项等非法字符
                                (
                                        byte1 != -32 ||
                                                byte2 >= -96
                                ) &&
                                (
                                        byte1 != -19 ||
                                                byte2 < -96
                                )
                ) {
                    // 检查持续字节
                    if (
                            bytes[offset++] <= -65
                    ) {
                        continue;
                    }
                }
                return false;
            }

            // 检查四个字节 UTF-8
            if (
                    offset >= endOffset - 2
            ) {
                // 不足四个字节
                return decodeTrailing(bytes, offset, endOffset) == 0;
            }
            byte byte2 = bytes[offset++];
            // byte1 << 28 puts the leader's low four bits at the top, and byte2 + 112 is negative
            // exactly when byte2 is below 0x90. The sum shifted right by 30 is zero only for F0
            // with byte2 at least 0x90, for F1 to F3 with any continuation byte, and for F4 with
            // byte2 below 0x90; F5 to FF always fail. Example: F4 90 gives (4 << 28) + 0 = 2^30,
            // which shifts to 1 and is rejected, so nothing above U+10FFFF passes.
            if (
                    byte2 <= -65 &&
                            (
                                    ( // byte1 在 0xf0 -> 0xf4 之间
                                            (byte1 << 28) + (byte2 + 112)
                                    ) >> 30
                            ) == 0 &&
                            // 检查后续字节
                            bytes[offset++] <= -65 &&
                            bytes[offset++] <= -65
                    ) {
                continue;
            }
            return false;
        }
        return true;
    }

    /**
     * 获取有效字符串的 UTF-8 字节长度。
     * @param sequence 要编码的字符
     * @return 字节长度。
     */
    public static int encodedLength(
            String sequence
    ) {
        // 预计算实际的 UTF-8 字节长度
        // 取决于输入参数长度和 UTF-8 编码长度。
        int utf16Length = sequence.length();
        // Counting starts at one byte per UTF-16 unit and adds the extra bytes each character
        // needs.
        int utf8Length = utf16Length;
        int i = 0;

        while (
                i < utf16Length &&
                        sequence.charAt(i) < 128
        ) {
            i++;
        }
        if (i == utf16Length) {
            return utf8Length;
        }
        nonAsciiLength:
        for (; i < utf16Length; i++) {
            char c = sequence.charAt(i);
            // Once a character at or above 0x800 appears, the inner loop handles the rest of the
            // string, starting with that same character, and the label leaves the outer loop.
            // Characters below 0x800 in the outer loop add only 0 or 1.
            if (c >= 2048) {
                int v1 = sequence.length();
                for (; i < v1; i++) {
                    char c2 = sequence.charAt(i);
                    if (c2 < 2048) {
                        // 三元条件运算符的简单表达
                        utf8Length += (127 - c2) >>> 31; // 0x80 及以上的字符多占一个字节
                    } else {
                        // A three-byte character adds 2. For a surrogate pair the high unit adds 2
                        // and i++ skips the low unit, so the two units count 2 + 2 = 4 bytes. A
                        // lone surrogate gives a code point below 65536 and throws.
                        utf8Length += 2;
                        if (55296 <= c2 && c2 <= 57343) {
                            int codePoint = Character.codePointAt(sequence, i);
                            if (codePoint < 65536) {
                                throw new SurrogatePairException(i, v1);
                            }
                            i++;
                        }
                    }
                }
                break nonAsciiLength;
            } else {
                utf8Length += (127 - c) >>> 31; // 0x80 及以上的字符多占一个字节
            }
        }

        // For very long strings the total can pass Integer.MAX_VALUE and wrap. Each unit adds at
        // most 2, so a wrapped total ends below utf16Length, and adding 2^32 in the message shows
        // the true count.
        if (utf8Length < utf16Length) {
            throw new IllegalArgumentException(
                    "UTF-8 length does not fit in int: "
                            + (utf8Length + 0x100000000L)
            );
        }
        return utf8Length;
    }

    /**
     * 根据输入参数编码 UTF-8。
     * @param sequence 输入的字符串
     * @param bytes    输出字节数组
     * @param offset   偏移量
     * @param length   长度
     * @return 偏移量
     */
    public static int encodeUtf8(
            String sequence,
            byte[] bytes,
            int offset,
            int length
    ) {
        int utf16Length = sequence.length();
        int j = offset;
        int i = 0;
        // offsetLimit is the exclusive end of the writable range, so at most length bytes are
        // written starting at offset.
        int offsetLimit = offset + length;
        char c;

        // The ASCII fast path writes bytes[offset + i] and stops at the first non-ASCII character
        // or at the limit. If the whole string fits, the end offset is returned directly.
        while (
                i < utf16Length &&
                        i + j < offsetLimit &&
                        (c = sequence.charAt(i)) < 128
        ) {
            bytes[j + i] = (byte) c;
            i++;
        }
        if (i == utf16Length) {
            return j + utf16Length;
        }
        // j now points just past the ASCII bytes written so far.
        j += i;

        for (; i < utf16Length; i++) {
            c = sequence.charAt(i);
            if (
                    c < 128 &&
                            j < offsetLimit
            ) {
                bytes[j++] = (byte) c;
            } else if (
                    c < 2048 &&
                            j <= offsetLimit - 2
            ) {
                // 960 and 480 have 0xC0 and 0xE0 in their low byte, and the byte cast keeps only
                // that byte. Example: é (U+00E9) gives 0xC0 | 3 = 0xC3, then 0x80 | 0x29 = 0xA9.
                bytes[j++] = (byte) (960 | (c >>> 6));
                bytes[j++] = (byte) (128 | (63 & c));
            } else if (
                (c < 55296 || 57343 < c) &&
                        j <= offsetLimit - 3
            ) {
                // Surrogates are kept out of this branch and reach the four-byte branch. So do
                // non-surrogate characters that lack three bytes of room; those then fall through
                // to the final else.
                bytes[j++] = (byte) (480 | (c >>> 12));
                bytes[j++] = (byte) (128 | ((c >>> 6) & 63));
                bytes[j++] = (byte) (128 | (63 & c));
            } else if (
                    j <= offsetLimit - 4
            ) {
                // A surrogate must be followed by a unit that forms a valid pair. The two units
                // become one four-byte sequence, and i++ consumes the low surrogate.
                if (
                        (i + 1) != utf16Length
                ) {
                    char c2 = sequence.charAt(i + 1);
                    if (Character.isSurrogatePair(c, c2)) {
                        int unicodeScalar = Character.toCodePoint(c, c2);
                        bytes[j++] = (byte) (240 | (unicodeScalar >>> 18));
                        bytes[j++] = (byte) (128 | ((unicodeScalar >>> 12) & 63));
                        bytes[j++] = (byte) (128 | ((unicodeScalar >>> 6) & 63));
                        bytes[j++] = (byte) (128 | (63 & unicodeScalar));
                        i++;
                        continue;
                    }
                    throw new SurrogatePairException(i, utf16Length);
                }
                // A surrogate in the last position throws, reporting index i - 1.
                throw new SurrogatePairException(i - 1, utf16Length);
            } else {
                // With room exhausted, an unpaired surrogate is still reported as a
                // SurrogatePairException. Any other character gives ArrayIndexOutOfBoundsException
                // naming the character and the output position.
                if (
                        c >= '\ud800' &&
                                c <= '\udfff'
                ) {
                    int index = i + 1;
                    if (
                            index == sequence.length() ||
                                    !(Character.isSurrogatePair(c, sequence.charAt(index)))
                    ) {
                        throw new SurrogatePairException(i, utf16Length);
                    }
                }
                throw new ArrayIndexOutOfBoundsException(
                        "Failed writing "
                                + c
                                + " at index "
                                + j
                );
            }
        }
        // The result is the index one past the last byte written, not a count of bytes.
        return j;
    }

    /**
     * 处理剩余内容
     * @param bytes 字节数组
     * @param index 从第几个索引值开始解码
     * @param limit 结束索引（不含）
     * @return 状态值
     */
    public static int decodeTrailing(
            byte[] bytes,
            int index,
            int limit
    ) {
        // The switch is on how many bytes follow the leader (0 to 2), and the leader is read at
        // index - 1. The method returns -1 when the leader is above 0xF4 (-12) or a following byte
        // is not a continuation byte; otherwise it returns the bytes packed by shifting and XOR.
        // Any other count reaches the AssertionError.
        int byte1;
        switch (limit - index) {
            case 0:
                byte1 = bytes[index - 1];
                return (byte1 <= -12) ? byte1 : -1;
            case 1:
                byte1 = bytes[index - 1];
                if (
                        byte1 <= -12 &&
                                bytes[index] <= -65
                ) {
                    return (byte1 ^ (bytes[index] << 8));
                }

                return -1;
            case 2:
                byte byte2 = bytes[index - 1];
                byte byte3 = bytes[index];
                byte byte4 = bytes[index + 1];
                if (
                        byte2 <= -12 &&
                                byte3 <= -65 &&
                                byte4 <= -65
                ) {
                    return (byte2 ^ (byte3 << 8) ^ (byte4 << 16));
                } else {
                    return -1;
                }
            default:
                throw new AssertionError();
        }
    }
}
