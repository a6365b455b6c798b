/*
 * Turns H.264 video tag payloads into samples written to a Holder. parseHeader reads the frame
 * type and rejects other codecs. parseVideoData then either builds the output format from a
 * decoder configuration record, or rewrites length-prefixed NAL units with start codes and commits
 * one sample. Frame data is dropped until the format has been sent and until the first keyframe
 * arrives. outputFormatSent, outputKeyFrameSeen and nalUnitLengthFieldLength carry that state
 * between calls.
 */
package app.flv;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.flv.TagPayloadReader$UnsupportedFormatException;

import app.action.BaseCache;
import app.billing.StringUtils;
import app.extractor.Holder;
import app.media.Format;
import app.media.FormatBuilder;
import app.util.NalUnits;
import app.util.ParsableByteArray;
import app.video.AvcConfig;

public final class VideoTagPayloadReader extends BaseCache {
    public int frameType;
    public boolean outputFormatSent;
    public boolean outputKeyFrameSeen;
    public int nalUnitLengthFieldLength;
    public final ParsableByteArray nalStartCode;
    public final ParsableByteArray nalLengthScratch;

    public VideoTagPayloadReader(Holder target) {
        super(target);
        this.nalStartCode = new ParsableByteArray(NalUnits.START_CODE);
        this.nalLengthScratch = new ParsableByteArray(4);
    }

    public boolean parseHeader(ParsableByteArray data) throws TagPayloadReader$UnsupportedFormatException {
        int header = data.readUnsignedByte();
        // The high nibble is the frame type and the low nibble the codec id; e.g. 0x17 gives frame
        // type 1 and codec 7.
        int frameTypeValue = header >> 4 & 15;
        int codecId = header & 15;
        if(codecId != 7) {
            throw new TagPayloadReader$UnsupportedFormatException(StringUtils.appendInt("Video format not supported: ", codecId));
        }

        this.frameType = frameTypeValue;
        // Returns false for frame type 5 and true for every other frame type.
        return frameTypeValue != 5;
    }

    public boolean parseVideoData(long decodeTimeUs, ParsableByteArray data) throws ParserException {
        int packetType = data.readUnsignedByte();
        byte[] bytes = data.data;
        int pos = data.position;
        // signed 24-bit composition time offset
        int compositionTime = (bytes[pos] & 255) << 24 >> 8 | (bytes[pos + 1] & 255) << 8 | bytes[pos + 2] & 255;
        data.position = pos + 3;
        long presentationTimeUs = compositionTime * 1000L + decodeTimeUs;
        // Packet type 0 carries the configuration record and is used once; later config packets
        // fall through and return false.
        if(packetType == 0 && !this.outputFormatSent) {
            ParsableByteArray configData = new ParsableByteArray(new byte[data.limit - data.position]);
            data.readBytes(configData.data, 0, data.limit - data.position);
            AvcConfig decoderConfigurationRecord = AvcConfig.parse(configData);
            // Kept for splitting the NAL units of later frame packets.
            this.nalUnitLengthFieldLength = decoderConfigurationRecord.nalUnitLengthFieldLength;
            FormatBuilder formatBuilder = new FormatBuilder();
            formatBuilder.sampleMimeType = "video/avc";
            formatBuilder.codecs = decoderConfigurationRecord.codecs;
            formatBuilder.width = decoderConfigurationRecord.width;
            formatBuilder.height = decoderConfigurationRecord.height;
            formatBuilder.pixelWidthHeightRatio = decoderConfigurationRecord.pixelWidthAspectRatio;
            formatBuilder.initializationData = decoderConfigurationRecord.initializationData;
            Format parsedFormat = new Format(formatBuilder);
            ((Holder)this.store).setFormat(parsedFormat);
            this.outputFormatSent = true;
            return false;
        }
        // Frame packets (type 1) are handled only after the format has been sent.
        if(packetType == 1 && this.outputFormatSent) {
            int sampleFlags = 0;
            int keyframeData = 0;
            // Frame type 1 marks a keyframe and sets sample flag 1.
            if(this.frameType == 1) {
                sampleFlags = 1;
            }
            if(!this.outputKeyFrameSeen && sampleFlags == 0) {
                return false;
            }
            byte[] lengthBytes = this.nalLengthScratch.data;
            // The top bytes stay zero so a 1-to-4-byte length copied into the tail reads as an
            // unsigned int; e.g. a 2-byte length field fills bytes 2 and 3.
            lengthBytes[0] = 0;
            lengthBytes[1] = 0;
            lengthBytes[2] = 0;
            int lengthOffset = 4 - this.nalUnitLengthFieldLength;
            // replace each length prefix with a start code
            while(data.limit - data.position > 0) {
                data.readBytes(this.nalLengthScratch.data, lengthOffset, this.nalUnitLengthFieldLength);
                this.nalLengthScratch.setPosition(0);
                // Each NAL unit becomes a 4-byte start code plus its payload, so units of 10 and
                // 20 bytes give a sample size of 38.
                int fragmentSize = this.nalLengthScratch.readUnsignedInt();
                this.nalStartCode.setPosition(0);
                ((Holder)this.store).writeSampleData(4, this.nalStartCode);
                keyframeData += 4;
                ((Holder)this.store).writeSampleData(fragmentSize, data);
                keyframeData += fragmentSize;

            }
            ((Holder)this.store).commitSample(presentationTimeUs, sampleFlags, keyframeData, 0, null);
            // From now on non-keyframes are written too.
            this.outputKeyFrameSeen = true;
            return true;
        }
        return false;
    }
}
