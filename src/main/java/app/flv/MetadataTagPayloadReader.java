/*
 * Decodes a tree of typed binary values from a script-data payload and pulls the total duration
 * and a keyframe index out of its "onMetaData" entry. parseMetadata checks the leading string
 * marker and name, then hands the array body to readEcmaArray. readEcmaArray alternates
 * readAmfString keys with readAmfData values, and readAmfData recurses into nested objects and
 * arrays. Results land in the three public fields, which start as an unset duration and empty
 * keyframe arrays. parseMetadata returns false on every path, so callers must read the fields
 * rather than the result.
 */
package app.flv;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.action.BaseCache;
import app.extractor.NoOpHolder;
import app.util.ParsableByteArray;

public final class MetadataTagPayloadReader extends BaseCache {
    /**
     * Byte offsets of keyframes, index-aligned with keyFrameTimesUs; both arrays always have the
     * same length.
     */
    public long[] keyFrameFilePositions;
    public long durationUs;
    public long[] keyFrameTimesUs;

    /**
     * Reads one value whose type byte the caller has already consumed. Type 0 falls through to the
     * double read after the switch. Unknown types return null without consuming bytes, and every
     * caller in this class drops null values instead of storing them.
     */
    public static Serializable readAmfData(int type, ParsableByteArray data) {
        Serializable value;
        if(type != 0) {
            switch(type) {
                case 1: {
                    // Any byte other than 1 reads as false, so both 0 and 2 give false.
                    if(data.readUnsignedByte() != 1) {
                        value = Boolean.valueOf(false);
                    }
                    else {
                        value = Boolean.valueOf(true);
                    }

                    return value;
                }
                case 2: {
                    return MetadataTagPayloadReader.readAmfString(data);
                }
                case 3: {
                    HashMap map = new HashMap();
                    // Loops over key/value pairs until a value type of 9; the key read just before
                    // that end marker is discarded.
                    while(true) {
                        String key = MetadataTagPayloadReader.readAmfString(data);
                        int valueType = data.readUnsignedByte();
                        // type 9 marks the end of the object
                        if(valueType == 9) {
                            break;
                        }

                        value = MetadataTagPayloadReader.readAmfData(valueType, data);
                        if(value == null) {
                            continue;
                        }

                        map.put(key, value);
                    }

                    return map;
                }
                case 8: {
                    return MetadataTagPayloadReader.readEcmaArray(data);
                }
                case 10: {
                    int count = data.readUnsignedInt();
                    // Capping the initial capacity at the bytes left keeps a large declared count
                    // from sizing the list beyond the data; the loop still runs count times.
                    ArrayList list = new ArrayList(Math.min(count, data.limit - data.position));
                    for(int i = 0; i < count; ++i) {
                        value = MetadataTagPayloadReader.readAmfData(data.readUnsignedByte(), data);
                        if(value == null) {
                            continue;
                        }

                        list.add(value);
                    }

                    return list;
                }
                case 11: {
                    // Milliseconds are stored as a double and truncated to long; the two bytes
                    // after it are skipped.
                    Date date = new Date((long) Double.valueOf(Double.longBitsToDouble(data.readLong())).doubleValue());
                    data.skipBytes(2);
                    return date;
                }
                default: {
                    return null;
                }
            }
        }

        return Double.longBitsToDouble(data.readLong());
    }

    /**
     * Reads a 32-bit entry count, then that many key/type/value triples. It stops by count rather
     * than at a type-9 marker, so an end marker after the entries is left unread.
     */
    public static HashMap readEcmaArray(ParsableByteArray data) {
        int count = data.readUnsignedInt();
        HashMap map = new HashMap(Math.min(count, data.limit - data.position));
        for(int i = 0; i < count; ++i) {
            String key = MetadataTagPayloadReader.readAmfString(data);
            Serializable value = MetadataTagPayloadReader.readAmfData(data.readUnsignedByte(), data);
            if(value != null) {
                map.put(key, value);
            }
        }

        return map;
    }

    /**
     * Reads a 16-bit length, then decodes that many bytes with the platform default charset; e.g.
     * bytes 00 03 'a' 'b' 'c' yield "abc" and advance the position by 5.
     */
    public static String readAmfString(ParsableByteArray data) {
        int length = data.readUnsignedShort();
        int start = data.position;
        data.skipBytes(length);
        return new String(data.data, start, length);
    }

    public MetadataTagPayloadReader() {
        super(new NoOpHolder());
        // Long.MIN_VALUE + 1 stays in place unless parseMetadata finds a positive duration.
        this.durationUs = -9223372036854775807L;
        this.keyFrameTimesUs = new long[0];
        this.keyFrameFilePositions = new long[0];
    }

    /**
     * Requires a string type byte (2), the name "onMetaData", at least one more byte, and an array
     * type byte (8); any mismatch returns before the fields change. timeUs is not read.
     */
    public boolean parseMetadata(long timeUs, ParsableByteArray data) {
        if(data.readUnsignedByte() != 2) {
            return false;
        }

        if(!"onMetaData".equals(MetadataTagPayloadReader.readAmfString(data))) {
            return false;
        }

        // Guards the type-byte read below against an empty remainder.
        if(data.limit - data.position == 0) {
            return false;
        }

        if(data.readUnsignedByte() != 8) {
            return false;
        }

        HashMap metadata = MetadataTagPayloadReader.readEcmaArray(data);
        Object durationValue = metadata.get("duration");
        if((durationValue instanceof Double)) {
            double durationSeconds = ((Double) durationValue).doubleValue();
            // Zero or negative durations keep the unset value; e.g. 12.5 seconds becomes 12500000
            // microseconds.
            if(durationSeconds > 0) {
                this.durationUs = (long) (durationSeconds * 1E06);
            }
        }

        Object keyframes = metadata.get("keyframes");
        if((keyframes instanceof Map)) {
            Object filePositions = ((Map) keyframes).get("filepositions");
            Object times = ((Map) keyframes).get("times");
            if(filePositions instanceof List && times instanceof List) {
                List positionList = (List) filePositions;
                List timeList = (List) times;
                // Pairs entries up to the shorter list, so 5 times and 3 positions give 3
                // keyframes.
                int count = Math.min(timeList.size(), positionList.size());
                this.keyFrameTimesUs = new long[count];
                this.keyFrameFilePositions = new long[count];
                for(int i = 0; i < count; ++i) {
                    Object position = positionList.get(i);
                    Object time = timeList.get(i);
                    // One non-number entry discards the partly filled index and resets both arrays
                    // to empty.
                    if(!(time instanceof Double) || !(position instanceof Double)) {
                        this.keyFrameTimesUs = new long[0];
                        this.keyFrameFilePositions = new long[0];
                        return false;
                    }

                    this.keyFrameTimesUs[i] = (long) (((Double) time).doubleValue() * 1E06);
                    // longValue truncates fractional positions toward zero.
                    this.keyFrameFilePositions[i] = ((Double) position).longValue();
                }
            }
        }

        return false;
    }
}
