/*
 * Runnable that builds the script URL, passes it to k0_2.f and stores the returned string in
 * OmidBridge.scriptContent under the class lock that getScript() also holds; a malformed URL
 * leaves the cache untouched.
 */
package ad.measurement;

import com.ibm.icu.impl.k0_2;

import java.net.MalformedURLException;
import java.net.URL;

public final class OmsdkScriptLoader implements Runnable {
    @Override
    public final void run() {
        try {
            URL url = new URL("https://apps.sascdn.com/sdk/omsdk/1.3.30/omsdk-v1.min.js");
            synchronized (OmidBridge.class) {
                OmidBridge.scriptContent = k0_2.f(url, null);
            }
        } catch (MalformedURLException e) {
        }
    }
}
