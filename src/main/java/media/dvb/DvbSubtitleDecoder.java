/*
 * Decodes one subtitle sample of sectioned binary data into bitmap cues. decode first inflates the
 * payload if it is zlib-compressed, then walks sections made of a type byte and a 16-bit length.
 * Palette, pixel-data fragment and page-geometry sections fill the shared SubtitleState, and a
 * type-128 section turns that state into at most one bitmap Cue and clears it. The state is also
 * cleared at the start of each call, so the palette, pixels and geometry must all arrive before
 * the 128 section within a single sample. Cues are collected in section order and returned as an
 * unmodifiable list.
 */
package media.dvb;

import android.graphics.Bitmap;

import text.Cue;
import text.Subtitle;
import text.SubtitleDecoder;

import subtitle.SubtitleResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.Inflater;

import util.ParsableByteArray;
import util.Util2;

public final class DvbSubtitleDecoder extends SubtitleDecoder {
    /**
     * Receives the inflated bytes; when inflation succeeds, input is re-pointed at this buffer's
     * data.
     */
    public final ParsableByteArray decoded;
    public final ParsableByteArray input;
    /**
     * Created for the first compressed sample and reused for later ones.
     */
    public Inflater inflater;
    /**
     * Accumulates palette, pixel data and geometry across sections until a type-128 section
     * consumes and clears it.
     */
    public final SubtitleState state;

    public DvbSubtitleDecoder() {
        ParsableByteArray parsableByteArray = new ParsableByteArray();
        this.input = parsableByteArray;
        this.decoded = new ParsableByteArray();
        this.state = new SubtitleState();
    }

    @Override
    public final Subtitle decode(byte[] data, int length, boolean reset) {
        ParsableByteArray parsableByteArray = this.input;
        parsableByteArray.reset(data, length);
        // 0x78 marks a zlib-compressed payload
        if (parsableByteArray.limit - parsableByteArray.position > 0 && parsableByteArray.peekUnsignedByte() == 120) {
            if (this.inflater == null) {
                this.inflater = new Inflater();
            }
            Inflater inflater = this.inflater;
            ParsableByteArray decodedArray = this.decoded;
            // If inflation fails, the original bytes stay in input and are parsed as they are.
            if (Util2.inflate(parsableByteArray, decodedArray, inflater)) {
                parsableByteArray.reset(decodedArray.data, decodedArray.limit);
            }
        }
        SubtitleState subtitleState = this.state;
        // Clears anything left by a previous call, so sections from an earlier sample never mix
        // into this one.
        subtitleState.pageWidth = 0;
        subtitleState.pageHeight = 0;
        subtitleState.displayX = 0;
        subtitleState.displayY = 0;
        subtitleState.bitmapWidth = 0;
        subtitleState.bitmapHeight = 0;
        subtitleState.pixelData.reset(0);
        subtitleState.clutDefined = false;
        ArrayList arrayList = new ArrayList<>();
        while (true) {
            int limit = parsableByteArray.limit;
            // A section header needs 3 bytes, so fewer than 3 left ends the sample; this also
            // happens on the pass after an overrunning section moved position to limit.
            if (limit - parsableByteArray.position < 3) {
                return new SubtitleResult(Collections.unmodifiableList(arrayList), 2);
            }
            int sectionType = parsableByteArray.readUnsignedByte();
            int sectionLength = parsableByteArray.readUnsignedShort();
            int nextSectionPosition = parsableByteArray.position + sectionLength;
            Cue cue;
            // A section that claims more bytes than remain ends parsing: position jumps to limit,
            // so the next pass returns.
            if (nextSectionPosition > limit) {
                parsableByteArray.setPosition(limit);
                cue = null;
            } else {
                int[] palette = subtitleState.palette;
                ParsableByteArray pixelData = subtitleState.pixelData;
                if (sectionType != 128) {
                    switch (sectionType) {
                        case 20: {
                            // The 2 header bytes plus 5 bytes per entry must leave a remainder of
                            // 2. For example, length 12 holds 2 entries, and 12 / 5 = 2 already
                            // drops the header without a separate subtraction.
                            if (sectionLength % 5 != 2) {
                                break;
                            }
                            parsableByteArray.skipBytes(2);
                            // Clearing first makes every index not listed fully transparent,
                            // because 0 has alpha 0.
                            Arrays.fill(palette, 0);
                            int entryCount = sectionLength / 5;
                            for (int entry = 0; entry < entryCount; entry++) {
                                int paletteIndex = parsableByteArray.readUnsignedByte();
                                double luma = (double) parsableByteArray.readUnsignedByte();
                                double chromaRed = (double) (parsableByteArray.readUnsignedByte() - 128);
                                double chromaBlue = (double) (parsableByteArray.readUnsignedByte() - 128);
                                int alpha = parsableByteArray.readUnsignedByte();
                                // Converts Y, Cr and Cb to RGB with the BT.601 full-range
                                // coefficients, clamps each channel to 0..255, and packs alpha
                                // into the top byte. For example, Y 128 with Cr and Cb 128 gives
                                // zero chroma and RGB 128,128,128.
                                palette[paletteIndex] = Util2.clamp((int) (1.402d * chromaRed + luma), 0, 255) << 16 | alpha << 24
                                        | Util2.clamp((int) (luma - 0.34414d * chromaBlue - chromaRed * 0.71414d), 0, 255) << 8
                                        | Util2.clamp((int) (chromaBlue * 1.772d + luma), 0, 255);
                            }
                            subtitleState.clutDefined = true;
                            break;
                        }
                        case 21: {
                            if (sectionLength < 4) {
                                break;
                            }
                            parsableByteArray.skipBytes(3);
                            // The top bit marks the first fragment, which carries a 3-byte total
                            // length and the bitmap size; later fragments hold only pixel bytes.
                            boolean hasHeader = (parsableByteArray.readUnsignedByte() & 128) != 0;
                            int remaining = sectionLength - 4;
                            if (hasHeader) {
                                if (remaining < 7) {
                                    break;
                                }
                                // totalLength also counts the 4 bytes of width and height, hence a
                                // buffer of totalLength - 4; for example, 104 leaves room for 100
                                // pixel bytes.
                                int totalLength = (parsableByteArray.readUnsignedByte() << 16) | parsableByteArray.readUnsignedShort();
                                if (totalLength < 4) {
                                    break;
                                }
                                subtitleState.bitmapWidth = parsableByteArray.readUnsignedShort();
                                subtitleState.bitmapHeight = parsableByteArray.readUnsignedShort();
                                pixelData.reset(totalLength - 4);
                                remaining -= 7;
                            }
                            int position = pixelData.position;
                            int pixelLimit = pixelData.limit;
                            if (position < pixelLimit && remaining > 0) {
                                // Copies no more than the buffer still has room for, so extra
                                // bytes are ignored. For example, a 100-byte buffer holding 50
                                // bytes from a first fragment takes only 50 more from the next.
                                int count = Math.min(remaining, pixelLimit - position);
                                parsableByteArray.readBytes(pixelData.data, position, count);
                                pixelData.setPosition(position + count);
                            }
                            break;
                        }
                        case 22:
                            if (sectionLength >= 19) {
                                // Only the page size and display offset are kept; the 11 bytes
                                // between them are skipped.
                                subtitleState.pageWidth = parsableByteArray.readUnsignedShort();
                                subtitleState.pageHeight = parsableByteArray.readUnsignedShort();
                                parsableByteArray.skipBytes(11);
                                subtitleState.displayX = parsableByteArray.readUnsignedShort();
                                subtitleState.displayY = parsableByteArray.readUnsignedShort();
                                break;
                            }
                            break;
                        default:
                            break;
                    }
                    cue = null;
                } else {
                    int pixelLimit;
                    // A bitmap is built only when geometry, size and palette are all set and every
                    // expected pixel byte has arrived; otherwise this display set yields no cue.
                    if (subtitleState.pageWidth != 0 && subtitleState.pageHeight != 0 && subtitleState.bitmapWidth != 0
                            && subtitleState.bitmapHeight != 0 && (pixelLimit = pixelData.limit) != 0
                            && pixelData.position == pixelLimit && subtitleState.clutDefined) {
                        pixelData.setPosition(0);
                        int pixelCount = subtitleState.bitmapWidth * subtitleState.bitmapHeight;
                        int[] pixels = new int[pixelCount];
                        int pixelIndex = 0;
                        while (pixelIndex < pixelCount && pixelData.position < pixelLimit) {
                            int colorIndex = pixelData.readUnsignedByte();
                            int nextIndex;
                            // A nonzero byte is a single pixel of that palette index, and 0 starts
                            // an escape.
                            if (colorIndex != 0) {
                                nextIndex = pixelIndex + 1;
                                pixels[pixelIndex] = palette[colorIndex];
                            } else {
                                int switchBits = pixelData.readUnsignedByte();
                                // An escape byte of 0 draws nothing, and decoding moves on to the
                                // next code.
                                if (switchBits == 0) {
                                    continue;
                                }
                                // Bit 6 chooses a 14-bit run length (the low 6 bits plus the next
                                // byte) over a 6-bit one. Bit 7 means a palette index byte
                                // follows; otherwise the run is transparent. For example, 00 83 07
                                // fills 3 pixels with palette[7], and 00 42 10 leaves 528 pixels
                                // transparent.
                                int runLength = (switchBits & 64) == 0 ? switchBits & 63 : ((switchBits & 63) << 8) | pixelData.readUnsignedByte();
                                int color = (switchBits & 128) == 0 ? 0 : palette[pixelData.readUnsignedByte()];
                                // Runs are cut off at pixelCount, so a long run cannot write past
                                // the end of the bitmap.
                                nextIndex = Math.min(runLength + pixelIndex, pixelCount);
                                Arrays.fill(pixels, pixelIndex, nextIndex, color);
                            }
                            pixelIndex = nextIndex;
                        }
                        Bitmap bitmap = Bitmap.createBitmap(pixels, subtitleState.bitmapWidth, subtitleState.bitmapHeight, Bitmap.Config.ARGB_8888);
                        float displayX = (float) subtitleState.displayX;
                        float pageWidth = (float) subtitleState.pageWidth;
                        int displayY = subtitleState.displayY;
                        float pageHeight = (float) subtitleState.pageHeight;
                        // The offset and size become fractions of the page. For example, displayX
                        // 360 on a 720-wide page gives 0.5, and a 180-wide bitmap takes 0.25 of
                        // the width.
                        cue = new Cue(null, null, null, bitmap, ((float) displayY) / pageHeight, 0, 0, displayX / pageWidth, 0, Integer.MIN_VALUE, -3.4028235E38f, ((float) subtitleState.bitmapWidth) / pageWidth, ((float) subtitleState.bitmapHeight) / pageHeight, false, -16777216, Integer.MIN_VALUE, 0.0f);
                    } else {
                        cue = null;
                    }
                    // Clearing here, whether or not a cue was made, makes each display set
                    // independent, so a later 128 section needs its own palette, pixels and
                    // geometry.
                    subtitleState.pageWidth = 0;
                    subtitleState.pageHeight = 0;
                    subtitleState.displayX = 0;
                    subtitleState.displayY = 0;
                    subtitleState.bitmapWidth = 0;
                    subtitleState.bitmapHeight = 0;
                    subtitleState.pixelData.reset(0);
                    subtitleState.clutDefined = false;
                }
                // Jumping to the declared end of the section skips any unread bytes, such as those
                // of unknown types or of sections left early by a failed length check.
                parsableByteArray.setPosition(nextSectionPosition);
            }
            if (cue != null) {
                arrayList.add(cue);
            }
        }
    }
}
