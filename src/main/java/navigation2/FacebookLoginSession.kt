package navigation2

import androidx.fragment.app.Fragment

class FacebookLoginSession(
    val callback: com.facebook.m_2,
    val fragment: Fragment,
    val manager: com.facebook.login.r_2,
) {
    companion object {
        /**
         * Permissions requested at login, built once and shared by all instances.
         */
        val READ_PERMISSIONS: List<*> = com.ibm.icu.impl.m_2.E(arrayOf("email", "public_profile"))
    }
}
