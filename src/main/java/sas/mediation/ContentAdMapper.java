/*
 * Adds nothing to NativeContentAdMapper; it only provides a concrete, final type.
 */
package sas.mediation;

import com.google.android.gms.ads.mediation.NativeContentAdMapper;

public final class ContentAdMapper extends NativeContentAdMapper {
}
