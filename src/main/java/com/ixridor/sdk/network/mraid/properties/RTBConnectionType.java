/*
 * Reports the current connection as the numeric "connectiontype" property. connectionTypeOf first
 * classifies the active network into a NetworkUtils$NetworkStatus, splitting mobile links by
 * generation using the telephony network type. It then maps that status to an integer code, which
 * the constructor turns into a string for the superclass.
 */
package com.ixridor.sdk.network.mraid.properties;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import app.di.DataProvider;

import com.ixridor.sdk.network.utils.NetworkUtils$NetworkStatus;

public class RTBConnectionType extends SimpleMraidProperty2 {
    public RTBConnectionType(Context context) {
        super("connectiontype", String.valueOf(connectionTypeOf(context)), true, true);
    }

    private static int connectionTypeOf(Context context) {
        Context applicationContext = context.getApplicationContext();
        // The shared DataProvider is built on first use from the application context and reused on
        // later calls.
        if (DataProvider.instance == null) {
            DataProvider.instance = new DataProvider(applicationContext);
        }
        DataProvider dataProvider = DataProvider.instance;

        NetworkInfo activeNetworkInfo = ((ConnectivityManager) dataProvider.connectivityManager).getActiveNetworkInfo();
        NetworkUtils$NetworkStatus status;
        // If there is no active network, or it is neither connected nor connecting, the status is
        // NotReachable, which ends as code 0.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            NetworkInfo currentNetworkInfo = ((ConnectivityManager) dataProvider.connectivityManager).getActiveNetworkInfo();
            // The network info is read a second time. If that read returns null, the link is not
            // treated as mobile and goes on to the Wi-Fi test against the first reading.
            boolean isMobile;
            if (currentNetworkInfo != null) {
                int type = currentNetworkInfo.getType();
                isMobile = type == ConnectivityManager.TYPE_MOBILE
                        || type == ConnectivityManager.TYPE_MOBILE_DUN
                        || type == ConnectivityManager.TYPE_MOBILE_HIPRI
                        || type == ConnectivityManager.TYPE_MOBILE_MMS
                        || type == ConnectivityManager.TYPE_MOBILE_SUPL;
            } else {
                isMobile = false;
            }
            if (isMobile) {
                // The mobile generation can only be read with the phone state permission
                if (ContextCompat.checkSelfPermission((Context) dataProvider.context, "android.permission.READ_PHONE_STATE") != 0) {
                    status = null;
                } else {
                    // Values are TelephonyManager.NETWORK_TYPE_* constants
                    switch (((TelephonyManager) dataProvider.telephonyManager).getNetworkType()) {
                        case 1:
                        case 2:
                        case 4:
                        case 7:
                        case 11:
                            status = NetworkUtils$NetworkStatus.ReachableViaMobile2G;
                            break;
                        case 3:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 12:
                        case 14:
                        case 15:
                            status = NetworkUtils$NetworkStatus.ReachableViaMobile3G;
                            break;
                        case 13:
                            status = NetworkUtils$NetworkStatus.ReachableViaMobile4G;
                            break;
                        // Any value not listed, including 0 for an unknown type, is counted as 3G.
                        // For example, 13 (LTE) gives 4G and 1 gives 2G.
                        default:
                            status = NetworkUtils$NetworkStatus.ReachableViaMobile3G;
                            break;
                    }
                }
            } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                status = NetworkUtils$NetworkStatus.ReachableViaWiFiNetwork;
            } else {
                status = NetworkUtils$NetworkStatus.ReachableViaOtherConnection;
            }
        } else {
            status = NetworkUtils$NetworkStatus.NotReachable;
        }

        // Codes are: no network or no permission 0, Wi-Fi 2, other link 3, 2G 4, 3G 5, 4G 6. An
        // LTE link therefore ends up as the string "6".
        int connectionType = 0;
        if (status != null) {
            switch (status) {
                case ReachableViaWiFiNetwork:
                    connectionType = 2;
                    break;
                case ReachableViaMobile2G:
                    connectionType = 4;
                    break;
                case ReachableViaMobile3G:
                    connectionType = 5;
                    break;
                case ReachableViaMobile4G:
                    connectionType = 6;
                    break;
                case ReachableViaOtherConnection:
                    connectionType = 3;
                    break;
                case NotReachable:
                    connectionType = 0;
                    break;
            }
        } else {
            connectionType = 0;
        }

        return connectionType;
    }
}
