/*
 * Builds a ControllerBase in one of three setups. The first is built from stream metadata, with a
 * converter, an o_2 helper, the stream's duration and sample count, and an estimated frame size.
 * The other two work over a TimeReference input with a fixed 188 in the frame-size position and
 * use either a ReedSolomonDecoder or a PacketSearcher. A static big-endian int reader is included
 * too.
 */
package extractor;

import com.ixridor.sdk.controllers.o_2;

import codec.ReedSolomonDecoder;
import convert.MetadataConverter;
import loader.ContractLoader;
import packet.PacketSearcher;
import seek.ControllerBase;
import seek.StreamMetadata;
import timing.TimeReference;

public final class TransportStreamExtractor extends ControllerBase {

    public TransportStreamExtractor(StreamMetadata stream, int syncMode, long offset, long duration) {
        // The minimum frame size passed on is raised to at least 6.
        super(new MetadataConverter(stream, 1),
                new o_2(stream, syncMode),
                stream.getDurationUs(),
                stream.totalSamples,
                offset, duration,
                frameSize(stream), Math.max(6, stream.minFrameSize));
    }

    // Estimated number of bytes per frame, used to size the search steps.
    private static long frameSize(StreamMetadata stream) {
        if (stream.maxFrameSize > 0) {
            // Uses the integer average of the min and max frame sizes plus one: min 100 and max
            // 301 give 401 / 2 + 1 = 201.
            return ((long) stream.maxFrameSize + stream.minFrameSize) / 2L + 1L;
        }
        int range = stream.maxBlockSize;
        long blockSize;
        // A fixed block size is used only when min and max agree and are positive; otherwise 4096
        // is assumed.
        if (range == stream.minBlockSize && range > 0) {
            blockSize = range;
        } else {
            blockSize = 4096L;
        }
        // Bytes for one block of samples plus 64. A block of 4096 with 2 channels at 16 bits gives
        // 4096 * 2 * 16 / 8 + 64 = 16448, computed in long.
        return blockSize * stream.channels * stream.bitsPerSample / 8L + 64L;
    }

    public TransportStreamExtractor(TimeReference input, long offset, long length) {
        // Both TimeReference constructors pass offset and offset + 1 where the first constructor
        // passes duration and sample count, and 188 in the frame-size position. They differ in the
        // decoder and the last argument, 1000 here and 940 below.
        super(new ContractLoader(null),
                new ReedSolomonDecoder(input, 0),
                offset, offset + 1L,
                0L, length,
                188L, 1000);
    }

    public TransportStreamExtractor(TimeReference input, long offset, long length, int sweep, int mode) {
        super(new ContractLoader(null),
                new PacketSearcher(sweep, input, mode),
                offset, offset + 1L,
                0L, length,
                188L, 940);
    }

    public static int readBigEndianInt(byte[] data, int pos) {
        // Each byte is masked with 0xFF to stop sign extension, so bytes 00 00 01 FF give 511.
        // Requires pos + 3 to be inside the array, or ArrayIndexOutOfBoundsException is thrown.
        return (data[pos] & 0xFF) << 24 | (data[pos + 1] & 0xFF) << 16
                | (data[pos + 2] & 0xFF) << 8 | (data[pos + 3] & 0xFF);
    }
}
