/*
 * Static helpers that build strings and StringBuilders from mixed values, wrap one key and value
 * in a Bundle, and do small integer and float arithmetic. They share no state. Methods that take a
 * StringBuilder append into the caller's builder, so that builder keeps the added text after the
 * call. Helpers that start from new StringBuilder(prefix) throw NullPointerException on a null
 * prefix, while + and append write null as the text "null".
 */
package app.billing;

import android.net.Uri;
import android.os.Bundle;

import logging.Log2;

public abstract class StringUtils {
    public static void logWithTag(String prefix, int id, String tag) {
        // The tag goes first, and the message is prefix followed by the decimal id, so prefix
        // "item " and id 7 give "item 7".
        Log2.log(tag, prefix + id);
    }

    public static int scaleAndOffset(int value, int scaleNum, int scaleDen, int offset) {
        // Multiplies before dividing so the fraction is not lost early, then truncates toward
        // zero: value 7, scaleNum 3, scaleDen 2, offset 1 gives 21 / 2 = 10, plus 1 = 11, and
        // value -7 gives -10 + 1 = -9. A zero scaleDen throws ArithmeticException, and a large
        // product overflows int without any error.
        return value * scaleNum / scaleDen + offset;
    }

    public static String concat2(String a, String b) {
        return a + b;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static float scaleFloat(float value, float x, float scale, float offset) {
        // Shifts by x, scales, then offsets: value 5, x 2, scale 1.5, offset 10 gives 3 * 1.5 + 10
        // = 14.5.
        return (value - x) * scale + offset;
    }

    public static int sumInts(int a, int b, int c, int d) {
        // Int overflow wraps around without an exception.
        return a + b + c + d;
    }

    public static Bundle newStringBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static String appendInt(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatWithInt(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concatWithInts(String prefix, int p2, String mid, int p1) {
        return new StringBuilder(prefix).append(p2).append(mid).append(p1).toString();
    }

    public static String appendLong(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String appendUri(String prefix, Uri uri) {
        return new StringBuilder(prefix).append(uri).toString();
    }

    public static String appendObject(String prefix, Object obj) {
        return new StringBuilder(prefix).append(obj).toString();
    }

    public static String appendString(String prefix, String value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String appendTwoStrings(String prefix, String a, String b) {
        return new StringBuilder(prefix).append(a).append(b).toString();
    }

    public static String concat5(String prefix, String a, String b, String c, String d) {
        return new StringBuilder(prefix).append(a).append(b).append(c).append(d).toString();
    }

    public static String appendIntChar(StringBuilder b, int v, char c) {
        b.append(v);
        b.append(c);
        // Returns the whole builder content, including anything the caller appended before this
        // call.
        return b.toString();
    }

    public static String appendIntString(StringBuilder b, int v, String s) {
        b.append(v);
        b.append(s);
        return b.toString();
    }

    public static String appendLongString(StringBuilder b, long v, String s) {
        b.append(v);
        b.append(s);
        return b.toString();
    }

    public static String appendObjectString(StringBuilder b, Object v, String s) {
        b.append(v);
        b.append(s);
        return b.toString();
    }

    public static String appendStrings(StringBuilder b, String a, String c) {
        b.append(a);
        b.append(c);
        return b.toString();
    }

    public static String appendBoolChar(StringBuilder b, boolean v, char c) {
        b.append(v);
        b.append(c);
        return b.toString();
    }

    public static String appendBoolString(StringBuilder b, boolean v, String s) {
        b.append(v);
        b.append(s);
        return b.toString();
    }

    public static StringBuilder newBuilder(String s) {
        // Unlike builderOfThree, a null s is appended as "null" here instead of throwing.
        return new StringBuilder().append(s);
    }

    public static StringBuilder builderWithIntString(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder builderWithInts(String prefix, int p2, String mid, int p1, String suffix) {
        return new StringBuilder(prefix).append(p2).append(mid).append(p1).append(suffix);
    }

    public static StringBuilder builderWithLong(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder builderOfStrings(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder builderOfThree(String a, String b, String c) {
        // a seeds the constructor, so a null a throws NullPointerException while a null b or c
        // becomes "null".
        return new StringBuilder(a).append(b).append(c);
    }

    // Throws a ClassCastException for any non-null value.
    public static void checkNull(Object value) {
        if (value == null) {
            return;
        }
        throw new ClassCastException();
    }

}
