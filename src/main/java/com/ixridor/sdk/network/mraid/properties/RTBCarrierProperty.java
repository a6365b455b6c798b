/*
 * Builds the "carrier" property from telephony state: the operator name plus country and network
 * codes split from the operator code. The no-argument constructor adds only an empty name child,
 * while the Context constructor reads TelephonyManager and throws when it finds nothing.
 */
package com.ixridor.sdk.network.mraid.properties;

import android.content.Context;
import android.telephony.TelephonyManager;

public class RTBCarrierProperty extends CombinedMraidProperty {

    public RTBCarrierProperty() {
        super("carrier", null, false);
        this.rtbEnabled = true;
        this.childRtbEnabled = true;
        try {
            this.json.put("name", SimpleMraidProperty2.create("name", null, true));
        } catch (Exception ignored) {
        }
    }


    public RTBCarrierProperty(Context context) {
        super("carrier", null, false);
        this.rtbEnabled = true;
        this.childRtbEnabled = true;

        //Detect carrier name and MCC/MNC codes
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        //Carrier
        String carrierNameString = telephonyManager.getNetworkOperatorName();
        // An empty operator name counts as absent, so it counts as missing in the final check.
        if (carrierNameString != null && carrierNameString.length() == 0) {
            carrierNameString = null;
        }
        //Looking for MCC & MNC
        String MCCMNC = telephonyManager.getNetworkOperator();
        // On a CDMA phone with a ready SIM, the operator code comes from the SIM instead of the
        // network.
        if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA &&
                telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
            MCCMNC = telephonyManager.getSimOperator();
        }
        String mcc = null;
        String mnc = null;
        if (MCCMNC != null) {
            // The first three characters are the country code and the rest the network code:
            // "310260" gives mcc "310" and mnc "260", and three or fewer characters leave mnc
            // null.
            mcc = MCCMNC.substring(0, Math.min(3, MCCMNC.length()));
            if (mcc.length() == 0) {
                mcc = null;
            }
            mnc = MCCMNC.substring(Math.min(3, MCCMNC.length()));
            if (mnc.length() == 0) {
                mnc = null;
            }
        }

        try {
            this.json.put("name", SimpleMraidProperty2.create("name", carrierNameString, this.childRtbEnabled));
        } catch (Exception ignored) {
        }
        if (mcc != null) {
            this.setName(Integer.parseInt(mcc), "mcc");
        }
        if (mnc != null) {
            this.setName(Integer.parseInt(mnc), "mnc");
        }

        // This throws only after the name child is stored, so callers must catch it when the
        // device gives no carrier data.
        if (carrierNameString == null && mcc == null && mnc == null) {
            throw new IllegalArgumentException("No carrier was found");
        }
    }

    @Override
    public final String getName() {
        return "carrier";
    }
}
