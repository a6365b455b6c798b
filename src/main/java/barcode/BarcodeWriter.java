/*
 * Encodes text in a barcode format at a given size, with hints, into a MatrixSink.
 */
package barcode;

import com.google.zxing.BarcodeFormat;

import matrix.MatrixSink;

import java.util.Map;

public interface BarcodeWriter {
    MatrixSink encode(String contents, BarcodeFormat format, int width, int height, Map hints);
}
