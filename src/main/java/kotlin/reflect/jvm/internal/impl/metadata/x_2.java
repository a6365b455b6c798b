/*
 * Maps a wire number to a Level through Level.valueOf.
 */
package kotlin.reflect.jvm.internal.impl.metadata;

public final class x_2 implements bh.s_2 {
    @Override
    public final bh.r_2 findValueByNumber(int i) {
        return ProtoBuf$VersionRequirement.Level.valueOf(i);
    }
}
