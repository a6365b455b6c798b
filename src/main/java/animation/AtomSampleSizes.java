/*
 * Multipurpose holder whose sampleSizeType picks how its fields are read. Type 1 is a sample-size
 * table backed by a parser, type 2 a width-by-height byte matrix, type 3 an h3_2 value tested by
 * hasFlag, and type 4 a growable byte buffer with sampleCount as its length. Each accessor casts
 * fixedSampleSize to the type it expects, so calling one on the wrong kind throws
 * ClassCastException.
 */
package animation;

import com.ibm.icu.impl.h3_2;

import java.lang.reflect.Array;

import qa.h0_2;
import qa.n_2;
import qa.x_2;

import t8.p0_2;

public class AtomSampleSizes implements g9.e_2 {
    public int sampleSizeType;
    public Object fixedSampleSize;
    /**
     * Fixed sample size (-1 when sizes vary) in type 1, matrix width in type 2, and an argument to
     * hasFlag in type 3.
     */
    public int isLeaf;
    /**
     * Sample count, matrix height, hasFlag mask or used byte length, depending on the type.
     */
    public int sampleCount;

    public AtomSampleSizes(int isLeaf, int sampleCount, int sampleSizeType, Object fixedSampleSize) {
        this.sampleSizeType = sampleSizeType;
        this.fixedSampleSize = fixedSampleSize;
        this.isLeaf = isLeaf;
        this.sampleCount = sampleCount;
    }

    public static void appendBytes(AtomSampleSizes target, byte[] bytes, int offset, int length) {
        // Grows first so the copy at index sampleCount fits; sampleCount then marks the new end.
        target.ensureCapacity(target.sampleCount + length);
        System.arraycopy(bytes, offset, (byte[]) target.fixedSampleSize, target.sampleCount, length);
        target.sampleCount += length;
    }

    public final void ensureCapacity(int capacity) {
        Object data = this.fixedSampleSize;
        if (((byte[]) data).length < capacity) {
            // Growth at least doubles: with length 16 holding 10 bytes, appending 10 needs 20,
            // giving max(32, 40) = 40.
            byte[] grown = new byte[Math.max(((byte[]) data).length * 2, capacity * 2)];
            // Only the used prefix is copied.
            System.arraycopy((byte[]) this.fixedSampleSize, 0, grown, 0, this.sampleCount);
            this.fixedSampleSize = grown;
        }
    }

    public final byte getByte(int x, int y) {
        // Rows are indexed by y, so x must be below width and y below height.
        return ((byte[][]) this.fixedSampleSize)[y][x];
    }

    public final void setByte(int x, int y, int value) {
        ((byte[][]) this.fixedSampleSize)[y][x] = (byte) value;
    }

    public final void setBoolean(int x, int y, boolean value) {
        ((byte[][]) this.fixedSampleSize)[y][x] = value ? (byte) 1 : (byte) 0;
    }

    @Override // g9.e_2
    public final int getSampleCount() {
        return this.sampleCount;
    }

    @Override // g9.e_2
    public final int readNextSampleSize() {
        int size = this.isLeaf;
        // -1 means the sizes differ per sample and are read from the box data.
        return size == -1 ? ((x_2) this.fixedSampleSize).z() : size;
    }

    @Override // g9.e_2
    public final int b() {
        // Returns the raw value, -1 included, whereas readNextSampleSize resolves -1 by reading
        // from the data.
        return this.isLeaf;
    }

    public AtomSampleSizes(int size, Object extra) {
        this(size);
        this.sampleSizeType = 4;
    }

    public AtomSampleSizes(int width, int height) {
        this.sampleSizeType = 2;
        // Allocated as byte[height][width] and filled with zeros.
        this.fixedSampleSize = (byte[][]) Array.newInstance(Byte.TYPE, height, width);
        this.isLeaf = width;
        this.sampleCount = height;
    }

    public boolean hasFlag(int i) {
        // With the constructor's mask of 0 this is false until sampleCount is set.
        return (this.sampleCount & ((h3_2) this.fixedSampleSize).b(i, this.isLeaf)) != 0;
    }

    @Override
    public final String toString() {
        switch (this.sampleSizeType) {
            case 2:
                // Each cell prints as two characters, and values other than 0 or 1 print as two
                // spaces; a 2x1 matrix holding 1 then 0 gives " 1 0" and a newline.
                StringBuilder sb = new StringBuilder(this.isLeaf * 2 * this.sampleCount + 2);
                for (int i = 0; i < this.sampleCount; i++) {
                    byte[] row = ((byte[][]) this.fixedSampleSize)[i];
                    for (int i2 = 0; i2 < this.isLeaf; i2++) {
                        byte b = row[i2];
                        if (b != 0) {
                            if (b != 1) {
                                sb.append("  ");
                            } else {
                                sb.append(" 1");
                            }
                        } else {
                            sb.append(" 0");
                        }
                    }
                    sb.append('\n');
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public AtomSampleSizes(int size) {
        this.sampleSizeType = 4;
        // isLeaf and sampleCount stay 0, so the buffer starts empty.
        this.fixedSampleSize = new byte[size];
    }

    public AtomSampleSizes(g9.b atomReader, p0_2 format) {
        this.sampleSizeType = 1;
        x_2 parsableByteArray = atomReader.d;
        this.fixedSampleSize = parsableByteArray;
        parsableByteArray.H(12);
        int sampleSize = parsableByteArray.z();
        // For raw audio the box value must be a nonzero multiple of the size derived from the
        // format. For example, a derived size of 4 with a box value of 6 logs a warning and uses
        // 4, and a box value of 0 does the same.
        if ("audio/raw".equals(format.n)) {
            int stsdSampleSize = h0_2.y(format.C, format.A);
            if (sampleSize == 0 || sampleSize % stsdSampleSize != 0) {
                n_2.f("AtomParsers", "Audio sample size mismatch. stsd sample size: " + stsdSampleSize + ", stsz sample size: " + sampleSize);
                sampleSize = stsdSampleSize;
            }
        }
        // A zero that survives the check above marks sizes that vary per sample.
        this.isLeaf = sampleSize == 0 ? -1 : sampleSize;
        this.sampleCount = parsableByteArray.z();
    }

    public AtomSampleSizes(h3_2 data, int isLeaf) {
        this.sampleSizeType = 3;
        this.fixedSampleSize = data;
        this.isLeaf = isLeaf;
        this.sampleCount = 0;
    }
}
