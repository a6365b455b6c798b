/*
 * Collects query strings: a("id", "a b") appends "id=a+b", encoding only the value in UTF-8.
 */
package com.ixridor.sdk.controllers

import com.facebook.x_2
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

class QueryParamCollector(val params: ArrayList<String>) : x_2 {
    constructor() : this(ArrayList<String>())

    @Throws(UnsupportedEncodingException::class)
    override fun a(key: String?, value: String) {
        params.add(String.format(Locale.US, "%s=%s", key, URLEncoder.encode(value, "UTF-8")))
    }
}
