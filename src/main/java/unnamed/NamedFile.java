/*
 * A value object pairing a file name with its bytes. Equality and hashing cover both, and contents
 * are compared element by element.
 */
package unnamed;

import java.util.Arrays;

/**
 * A named file with its raw contents.
 */
public final class NamedFile extends ReportFile {
    public final String fileName;
    public final byte[] contents;

    /**
     * Parameters come contents first. The array is stored by reference, so later writes to it
     * change the results of equals, hashCode and toString.
     */
    public NamedFile(byte[] contents, String fileName) {
        this.fileName = fileName;
        this.contents = contents;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (obj instanceof ReportFile) {
            ReportFile that = (ReportFile) obj;
            NamedFile file = (NamedFile) that;
            return this.fileName.equals(file.fileName)
                    && Arrays.equals(this.contents, (that instanceof NamedFile ? ((NamedFile) that).contents : file.contents));
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, multiplies by 1000003 and xors the name hash, then repeats with the array
        // hash. Int overflow wraps silently.
        int h = 1;
        h *= 1000003;
        h ^= this.fileName.hashCode();
        h *= 1000003;
        h ^= Arrays.hashCode(this.contents);
        return h;
    }

    @Override
    public String toString() {
        // Arrays.toString prints every byte as a signed decimal, so large contents produce long
        // strings.
        return "File{"
                + "filename=" + fileName + ", "
                + "contents=" + Arrays.toString(contents)
                + "}";
    }
}
