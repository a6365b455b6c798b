/*
 * Adds nothing to NativeAppInstallAdMapper; it only provides a concrete, final type.
 */
package sas.mediation;

import com.google.android.gms.ads.mediation.NativeAppInstallAdMapper;

public final class AppInstallAdMapper extends NativeAppInstallAdMapper {
}
