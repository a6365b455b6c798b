/*
 * Groups unrelated helpers: a binary search over a length-prefixed table of zero-terminated names
 * in a ByteBuffer, MSB-first bit packing and Reed–Solomon word handling for BitArray codewords,
 * ring drawing into a MatrixSink, a depth-first WebView lookup, and URL, macro and error-result
 * utilities. binarySearch relies on getEntryOffset to locate each entry, while decodeBits and
 * packBits share the same MSB-first word layout. None of the functions read the three fields, so
 * no call depends on another having run first.
 */
package app.reflect

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import barcode.BitArray
import barcode.MatrixSink
import app.codec.Lock
import galois.GaloisField
import reedsolomon.ReedSolomonDecoder
import result.ErrorResult
import strings.StringUtils
import tables.CharTable
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.nio.MappedByteBuffer

object TextUtils2 {
    val lock = Lock()
    val wordSizes = intArrayOf(4, 6, 6, 8, 8, 8, 8, 8, 8, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12)
    val charTable = CharTable(26)

    /**
     * Searches sorted entries for nameBytes: the int at the buffer's position is the entry count,
     * and each entry's name starts nine bytes into it and ends at a zero byte. Returns the
     * matching index, or the bitwise inverse of the insertion point, so an empty table gives -1
     * and every miss is negative.
     */
    fun binarySearch(nameBytes: CharSequence, buffer: ByteBuffer): Int {
        val count = buffer.getInt(buffer.position())
        var left = 0
        var right = count
        while (left < right) {
            var cmp : Int
            val mid = (left + right) ushr 1
            var entryOffset = getEntryOffset(mid, buffer) + 9
            var i = 0
            while (true) {
                val entryByte = buffer.get(entryOffset).toInt()
                if (entryByte == 0) {
                    // The entry ended first: equal only if nameBytes ended too, otherwise
                    // nameBytes is longer and sorts after it.
                    cmp = if (i == nameBytes.length) 0 else 1
                    break
                }
                if (i == nameBytes.length) {
                    // nameBytes is a strict prefix of this entry, so it sorts before it.
                    cmp = -1
                    break
                }
                // Entry bytes are read signed, so values from 0x80 up count as negative and
                // compare below any char.
                cmp = nameBytes[i].code - entryByte
                if (cmp != 0) break
                i++
                entryOffset++
            }
            if (cmp < 0) {
                right = mid
            } else if (cmp > 0) {
                left = mid + 1
            } else {
                return mid
            }
        }
        return left.inv()
    }

    // Square rings every two cells around the center, then the corner marks
    fun drawAlignmentPattern(matrixSink: MatrixSink, center: Int, size: Int) {
        var radius = 0
        while (true) {
            // Rings stop once radius reaches size; with size 5, rings are drawn at radius 0, 2 and
            // 4, then six cells on the square at distance 5: three at one corner, a pair at the
            // next and a single cell near a third.
            if (radius >= size) {
                matrixSink.set(center - size, center - size)
                matrixSink.set((center - size) + 1, center - size)
                matrixSink.set(center - size, (center - size) + 1)
                matrixSink.set(center + size, center - size)
                matrixSink.set(center + size, (center - size) + 1)
                matrixSink.set(center + size, (center + size) - 1)
                return
            }
            // Sets the four edges of the square at this radius; at radius 0 all four calls hit the
            // center.
            for (pos in center - radius..center + radius) {
                matrixSink.set(pos, center - radius)
                matrixSink.set(pos, center + radius)
                matrixSink.set(center - radius, pos)
                matrixSink.set(center + radius, pos)
            }
            radius += 2
        }
    }

    /**
     * Depth-first in child order: returns the view itself when its class is WebView or a subclass,
     * otherwise the first WebView among its descendants, or null when none exists; a non-group
     * view that is not a WebView ends its branch.
     */
    fun findWebView(view: View): View? {
        if (WebView::class.java.isAssignableFrom(view.javaClass)) {
            return WebView::class.java.cast(view) as View
        } else if (view !is ViewGroup) {
            return null
        } else {
            // Not a WebView itself, search the children
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                val view = findWebView(child)
                if (view != null) {
                    return view
                }
            }
            return null
        }
    }

    /**
     * Packs ecBits into wordSize-bit words MSB first, passes them to the Reed–Solomon helper, then
     * emits numTotalDataBits % wordSize leading zeros followed by dataWords full words. For
     * example, wordSize 6 and 20 total bits give 2 zero bits plus 3 words, 20 bits in all.
     */
    fun decodeBits(ecBits: BitArray, numTotalDataBits: Int, wordSize: Int): BitArray {
        val field: GaloisField
        val size = ecBits.size / wordSize
        // Only 4, 6, 8, 10 and 12 are accepted; any other size throws here, though wordSize 0
        // already throws at the division above.
        field = when (wordSize) {
            4 -> GaloisField.FIELD_4
            6 -> GaloisField.FIELD_6
            8 -> GaloisField.FIELD_8
            10 -> GaloisField.FIELD_10
            12 -> GaloisField.FIELD_12
            else -> throw IllegalArgumentException("Unsupported word size $wordSize")
        }

        val decoder = ReedSolomonDecoder(field)
        val dataWords = numTotalDataBits / wordSize
        val words = IntArray(dataWords)

        /* Packs the bits into words */
        for (i in 0 until size) {
            var word = 0
            (0 until wordSize).forEach { loop ->
                word = word or (if (ecBits.get(i * wordSize + loop)) 1 shl wordSize - loop - 1 else 0)
            }
            words[i] = word
        }

        // The count passed is the number of word slots left after the packed ones.
        decoder.encode(dataWords - size, words)
        val finalDataBits = numTotalDataBits % wordSize
        val finalBits = BitArray()
        finalBits.appendBits(0, finalDataBits) // Leading zero padding
        for (i in 0 until dataWords) {
            finalBits.appendBits(words[i], wordSize)
        }
        return finalBits
    }

    /**
     * Keeps the protocol, host and the path up to and including its last slash; port, query,
     * fragment and user info are dropped. A path "/a/b.html" keeps "/a/", and an empty path leaves
     * just protocol and host.
     */
    fun getBaseUrl(str: String?): String? {
        try {
            val url = URL(str)
            //return protocol with host with last slash
            return StringBuilder().append(url.protocol).append("://").append(url.host).append(url.path.substring(0, url.path.lastIndexOf("/") + 1)).toString()
        } catch (e: MalformedURLException) {
            // Unparseable input gives null rather than an exception.
            return null
        }
    }

    /**
     * Reads the i-th slot of the offset table that begins four bytes past the current position,
     * eight bytes per slot, and makes it absolute by adding the position; i must be below the
     * count or the read lands outside the table.
     */
    fun getEntryOffset(i: Int, byteBuffer: ByteBuffer): Int {
        val position = byteBuffer.position()
        val start = position + 4
        return byteBuffer.getInt(start + (i * 8)) + position
    }

    /**
     * Replaces each "[key]" placeholder with its value, one key at a time in map iteration order,
     * so text inserted by one value can still be replaced by a later key.
     */
    fun expandMacros(url: String, macros: Map<String, String>): String {
        var result = url
        if (macros.isEmpty()) {
            return url
        }
        macros.forEach {
            result = StringUtils.replace(result, ("[" + it.key + "]"), it.value, false)
        }
        return result
    }

    /**
     * Checks nine bytes at pos: the first seven must match the literal's first seven chars, the
     * eighth must be 'b' or 'l', and the ninth a slash. Reading past the buffer's limit throws
     * instead of returning false.
     */
    fun hasIcuDataPrefix(pos: Int, buf: MappedByteBuffer): Boolean {
        for (i in 0..6) {
            if (buf.get(pos + i).toInt() != "icudt72b"[i].code) return false
        }
        val c = buf.get(pos + 7).toInt()
        if (c != 0x62 /* b */ && c != 0x6C /* l */) return false
        return buf.get(pos + 8).toInt() == 0x2F
    }

    /**
     * Splits ecBits into wordSize-bit words MSB first and stuffs them: max has every bit set
     * except the lowest, so a word whose upper wordSize-1 bits are all ones or all zeros gets its
     * low bit forced to the opposite value and consumes only wordSize-1 input bits. With wordSize
     * 4, max is 14: 1111 emits 1110, 0000 emits 0001, and the fourth bit is reread as the start of
     * the next word.
     */
    fun packBits(wordSize: Int, ecBits: BitArray): BitArray {
        val returnBits = BitArray()
        val finalBitsLength = ecBits.size
        val max = (1 shl wordSize) - 2
        var blockBits = 0
        // An empty ecBits returns an empty BitArray.
        while (blockBits < finalBitsLength) {
            var word = 0
            // Bits past the end count as set
            (0 until wordSize).forEach { loop ->
                if (blockBits + loop >= finalBitsLength || ecBits.get(blockBits + loop)) word = word or (1 shl wordSize - 1 - loop)
            }
            when (word and max) {
                max -> {
                    returnBits.appendBits(word and max, wordSize)
                    blockBits += wordSize - 1 // => not including the last bit
                }
                0 -> {
                    returnBits.appendBits(word or 1, wordSize)
                    blockBits += wordSize - 1 // => not including the last bit
                }
                else -> {
                    returnBits.appendBits(word, wordSize)
                    // Mixed words pass through unchanged and consume all wordSize bits.
                    blockBits += wordSize
                }
            }
        }
        return returnBits
    }

    /**
     * Returns normally for null or any non-ErrorResult value; an ErrorResult throws its own error
     * when present, otherwise ErrorResult.fail(1) is called and a NullPointerException is thrown.
     */
    fun rethrowIfError(any: Any?) {
        if (any is ErrorResult) {
            val error = any.error
            if (error != null) {
                throw error
            }
            ErrorResult.fail(1)
            throw NullPointerException()
        }
    }

    /**
     * URLEncoder turns spaces into '+' and a literal plus into "%2B", so the replacement changes
     * only spaces: "a b+c" becomes "a%20b%2Bc". If UTF-8 encoding is unsupported, the raw
     * parameter is returned.
     */
    fun encodeQueryValue(parameter: String): String {
        return try {
            StringUtils.replace(URLEncoder.encode(parameter, "UTF-8"), "+", "%20", false)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            parameter
        }
    }
}
