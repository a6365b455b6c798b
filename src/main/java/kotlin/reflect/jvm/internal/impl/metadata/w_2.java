/*
 * Builder for ProtoBuf$VersionRequirement with six fields and a presence bitmask in c, where bits
 * 1, 2, 4, 8, 16 and 32 stand for d, f, g, h, i and j. e merges in only the fields a message marks
 * present, and b parses a message from input and merges it. d copies every field and the mask into
 * a new message, and a does the same but throws UninitializedMessageException when the result
 * reports itself uninitialized.
 */
package kotlin.reflect.jvm.internal.impl.metadata;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class w_2 extends bh.o_2 {
    public int c;
    public int d;
    public int f;
    public int h;
    public int i;
    /**
     * Defaults for the two enum fields. d copies them into the message even when their presence
     * bits are clear.
     */
    public ProtoBuf$VersionRequirement.Level g = ProtoBuf$VersionRequirement.Level.ERROR;
    public ProtoBuf$VersionRequirement.VersionKind j = ProtoBuf$VersionRequirement.VersionKind.LANGUAGE_VERSION;

    @Override
    public final bh.c a() {
        ProtoBuf$VersionRequirement versionRequirement = d();
        if (versionRequirement.isInitialized()) {
            return versionRequirement;
        }
        throw new UninitializedMessageException();
    }

    @Override
    public final bh.b b(bh.h_2 input, bh.k_2 extensionRegistry) throws InvalidProtocolBufferException {
        ProtoBuf$VersionRequirement versionRequirement;
        ProtoBuf$VersionRequirement versionRequirement2 = null;
        try {
            // On a parse error, the object in the exception's b field is cast and merged in the
            // finally block before the exception leaves. On success, versionRequirement2 stays
            // null and the parsed message is merged after the try.
            try {
                versionRequirement = (ProtoBuf$VersionRequirement)
                        ProtoBuf$VersionRequirement.n.a(input, extensionRegistry);
            } catch (InvalidProtocolBufferException exception) {
                versionRequirement2 = (ProtoBuf$VersionRequirement) exception.b;
                throw exception;
            }
        } finally {
            if (versionRequirement2 != null) {
                e(versionRequirement2);
            }
        }
        e(versionRequirement);
        return this;
    }

    @Override
    public final bh.o_2 c(GeneratedMessageLite generatedMessageLite) {
        e((ProtoBuf$VersionRequirement) generatedMessageLite);
        return this;
    }

    @Override
    public final Object clone() {
        w_2 builder = new w_2();
        // The copy goes through d and then e, so both field values and presence bits carry over.
        builder.e(d());
        return builder;
    }

    public final ProtoBuf$VersionRequirement d() {
        ProtoBuf$VersionRequirement versionRequirement = new ProtoBuf$VersionRequirement(this);
        int bitField = this.c;
        // Each set bit marks a field that was explicitly assigned on this builder
        int presentBits = (bitField & 1) == 1 ? 1 : 0;
        // Example: c of 5 (bits 1 and 4) gives the message a mask of 5, marking d and g present,
        // while f, h, i and j are still copied with their current values.
        versionRequirement.d = this.d;
        if ((bitField & 2) == 2) {
            presentBits |= 2;
        }
        versionRequirement.f = this.f;
        if ((bitField & 4) == 4) {
            presentBits |= 4;
        }
        versionRequirement.g = this.g;
        if ((bitField & 8) == 8) {
            presentBits |= 8;
        }
        versionRequirement.h = this.h;
        if ((bitField & 16) == 16) {
            presentBits |= 16;
        }
        versionRequirement.i = this.i;
        if ((bitField & 32) == 32) {
            presentBits |= 32;
        }
        versionRequirement.j = this.j;
        versionRequirement.c = presentBits;
        return versionRequirement;
    }

    public final void e(ProtoBuf$VersionRequirement versionRequirement) {
        // Merging the message held in ProtoBuf$VersionRequirement.m is skipped entirely, leaving
        // the fields and the mask unchanged.
        if (versionRequirement == ProtoBuf$VersionRequirement.m) {
            return;
        }
        int bitField = versionRequirement.c;
        if ((bitField & 1) == 1) {
            int value = versionRequirement.d;
            this.c |= 1;
            this.d = value;
        }
        if ((bitField & 2) == 2) {
            int value = versionRequirement.f;
            this.c |= 2;
            this.f = value;
        }
        if ((bitField & 4) == 4) {
            ProtoBuf$VersionRequirement.Level level = versionRequirement.g;
            // getClass() throws NullPointerException on a null enum before the bit is set.
            level.getClass();
            this.c |= 4;
            this.g = level;
        }
        if ((bitField & 8) == 8) {
            int value = versionRequirement.h;
            this.c |= 8;
            this.h = value;
        }
        if ((bitField & 16) == 16) {
            int value = versionRequirement.i;
            this.c |= 16;
            this.i = value;
        }
        if ((bitField & 32) == 32) {
            ProtoBuf$VersionRequirement.VersionKind versionKind = versionRequirement.j;
            versionKind.getClass();
            this.c |= 32;
            this.j = versionKind;
        }
        this.b = this.b.d(versionRequirement.b);
    }
}
