package app.social

import com.facebook.login.r_2
import com.facebook.m_2

/**
 * Keeps the callback and manager together so both pass as one value.
 */
class LoginHandles(val callback: m_2, val manager: r_2)
