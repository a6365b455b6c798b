package app.format

import com.ibm.icu.impl.StandardPlural
import com.ibm.icu.impl.b1_2
import com.ibm.icu.impl.number.`CompactData$CompactType`
import com.ibm.icu.impl.number.a0_2
import com.ibm.icu.impl.number.e0_2
import com.ibm.icu.impl.number.f0_2
import com.ibm.icu.impl.number.f_2
import com.ibm.icu.impl.number.g_2
import com.ibm.icu.impl.number.k_2
import com.ibm.icu.impl.number.m_2
import com.ibm.icu.impl.number.x_2
import com.ibm.icu.impl.number.y_2
import com.ibm.icu.text.`CompactDecimalFormat$CompactStyle`
import com.ibm.icu.text.NumberFormat
import com.ibm.icu.text.PluralRules
import com.ibm.icu.util.ICUException
import com.ibm.icu.util.ULocale
import com.ibm.icu.util.h_2
import java.util.Arrays
import java.util.MissingResourceException

/**
 * Applies compact notation to quantities, using either the locale's compact patterns or the
 * custom patterns given in [params].
 */
class CompactNumberFormat(
    params: CompactNotationSpec,
    locale: ULocale,
    numberingSystem: String,
    compactType: `CompactData$CompactType`,
    val pluralRules: PluralRules?,
    patternModifier: f0_2?,
    withPatterns: Boolean,
    delegate: y_2
) : y_2 {
    /**
     * With withPatterns, modifiersByPattern is filled and modifier is null. Otherwise modifier
     * holds patternModifier and the map is null.
     */
    val modifier: f0_2?
    val delegate: y_2
    val compactData = g_2()
    val modifiersByPattern: HashMap<String?, e0_2?>?

    init {
        this.delegate = delegate

        // A set compactStyle loads locale data; otherwise patterns come from params.customData.
        val compactStyle = params.compactStyle
        if (compactStyle != null) {
            // Generate the CompactData from locale and compact type.
            val sink = f_2(compactData)

            // Load the compact decimal format data from resource bundle.
            val rb = h_2.g(
                locale,
                "com/ibm/icu/impl/data/icudt72b"
            ) as b1_2

            val isLatnNu = numberingSystem == "latn"
            val isShort = compactStyle == `CompactDecimalFormat$CompactStyle`.SHORT
            var keyBuilder: StringBuilder? = StringBuilder()
            g_2.c(numberingSystem, compactStyle, compactType, keyBuilder!!)
            var key: String? = keyBuilder.toString()
            try {
                rb.M(key!!, sink)
            } catch (ignored: MissingResourceException) {
            }

            // If loading failed and we were not using a numbering system of latn,
            // try again, falling back to latn.
            if (compactData.f && !isLatnNu) {
                g_2.c("latn", compactStyle, compactType, keyBuilder)
                key = keyBuilder.toString()
                try {
                    rb.M(key, sink)
                } catch (ignored: MissingResourceException) {
                }
            }

            // If loading failed and we were not using compact style short,
            // try again, falling back to short.
            if (compactData.f && !isShort) {
                g_2.c(
                    numberingSystem,
                    `CompactDecimalFormat$CompactStyle`.SHORT,
                    compactType,
                    keyBuilder
                )
                key = keyBuilder.toString()
                try {
                    rb.M(key, sink)
                } catch (ignored: MissingResourceException) {
                }
            }

            // If loading still failed, try again, falling back to both
            // latn and short.
            if (compactData.f && !isLatnNu && !isShort) {
                g_2.c(
                    "latn",
                    `CompactDecimalFormat$CompactStyle`.SHORT,
                    compactType,
                    keyBuilder
                )
                key = keyBuilder.toString()
                try {
                    rb.M(key, sink)
                } catch (ignored: MissingResourceException) {
                }
            }

            // If we were unable to load the data for the locale, we have no
            // data to work with.
            if (compactData.f) {
                throw ICUException("Could not load compact decimal data for locale $locale")
            }
        } else {
            // Magnitude is the key length minus one: key "1000" gives 3. Inner entries are keyed
            // by plural name.
            for (outer in params.customData.entries) {
                val magnitude = outer.key.length - 1
                for ((key, value) in outer.value) {
                    val standardPlural = StandardPlural.fromString(key)
                    val patternString = value
                    setPatternInCompactData(magnitude.toByte(), standardPlural, patternString)
                }
            }
        }
        if (withPatterns) {
            // Precompute one modifier per distinct pattern so patterns need not be parsed
            // while formatting.
            modifiersByPattern = HashMap<String?, e0_2?>()
            val uniquePatterns = HashSet<String?>()
            uniquePatterns.addAll(Arrays.asList(*compactData.b))
            // The fallback marker and empty slots are not patterns and get no modifier.
            uniquePatterns.remove("<USE FALLBACK>")
            uniquePatterns.remove(null)
            for (patternString in uniquePatterns) {
                val affixPatternProvider: a0_2 = helpers.f_2.o(
                    patternString
                )
                val field: NumberFormat.Field = NumberFormat.Field.o
                // patternModifier must be non-null when withPatterns is set and any pattern
                // exists. The one instance is reconfigured for each pattern before d() is taken.
                val modifier = patternModifier!!
                modifier.b_3 = affixPatternProvider
                modifier.c = field
                modifiersByPattern[patternString] = modifier.d()
            }
            modifier = null
        } else {
            modifiersByPattern = null
            modifier = patternModifier
        }
    }

    /**
     * Scales the quantity, picks the compact pattern for its magnitude and plural form, and
     * sets the matching modifier on the result of the delegate.
     */
    override fun o(input: k_2?): x_2 {
        val result: x_2 = delegate.o(input)
        val quantity: m_2 = input as m_2
        val g = compactData
        val numDigits: Int
        val divisorExponent: Int
        if (quantity.p()) {
            numDigits = 0
            divisorExponent = 0
            result.l.a(quantity)
        } else {
            // Otherwise result.l.b supplies the divisor exponent; numDigits is n() less that
            // exponent.
            divisorExponent = result.l.b(quantity, g)
            numDigits = (if (quantity.p()) 0 else quantity.n()) - divisorExponent
        }
        var className: String? = null
        // A negative numDigits leaves className null, so no modifier is attached.
        if (numDigits < 0) {
            // No compact pattern applies.
        } else {
            var patternString: String? = null
            val patterns = g.b
            val maxIdx = g.d
            // Magnitudes past the largest stored one use it: with g.d at 14, numDigits 17 uses
            // base 14.
            val base: Int = if (numDigits <= maxIdx) numDigits else maxIdx.toInt()
            val isByteInRange = quantity.b >= 0
            if (isByteInRange) {
                // Exact values 0 and 1 may have patterns of their own.
                val longValue = quantity.H(true)
                if (longValue == 0L) {
                    patternString = patterns[g_2.b(base, StandardPlural.EQ_0)]
                } else if (longValue == 1L) {
                    patternString = patterns[g_2.b(base, StandardPlural.EQ_1)]
                }
            }
            if (patternString == null) {
                val p: StandardPlural
                p = if (pluralRules == null) {
                    // Default plural rules is implicitly OTHER
                    StandardPlural.OTHER
                } else {
                    StandardPlural.orOtherFromString(pluralRules.f(quantity))
                }
                patternString = patterns[g_2.b(base, p)]
                // A plural form without its own pattern falls back to OTHER.
                if (patternString == null && p != StandardPlural.OTHER) {
                    patternString = patterns[g_2.b(base, StandardPlural.OTHER)]
                }
                if (patternString === "<USE FALLBACK>") {
                    patternString = null
                }
            }
            className = patternString
        }
        if (className != null) {
            // Attach the modifier for the chosen pattern.
            if (modifiersByPattern != null) {
                // Every non-marker pattern in compactData.b got an entry at construction, so this
                // lookup finds it.
                modifiersByPattern[className]!!.a(quantity, result)
            } else {
                // Without precomputed modifiers the pattern is parsed on every call and the single
                // modifier is reset.
                val pat: a0_2 = helpers.f_2.o(
                    className
                )
                val field: NumberFormat.Field = NumberFormat.Field.o
                val mod = modifier!!
                mod.b_3 = pat
                mod.c = field
                mod.l = quantity.C()
                mod.m = null
                result.j = mod
            }
        }
        // Shift the quantity's exponent back by the divisor exponent.
        quantity.k += divisorExponent * -1
        // Rounding is already done here.
        result.l = null
        return result
    }

    /**
     * Stores the pattern and derives the scale from its first run of zeros: "00K" at magnitude 4
     * gives 2 - 4 - 1 = -3 in c[4].
     */
    private fun setPatternInCompactData(magnitude: Byte, plural: StandardPlural, pattern: String) {
        compactData.b[g_2.b(magnitude.toInt(), plural)] =
            pattern
        var numZeros = 0
        for (i in 0 until pattern.length) {
            if (pattern[i] == '0') {
                ++numZeros
            } else if (numZeros > 0) {
                break
            }
        }
        // Patterns without zeros are stored but leave c, d and f untouched. Any pattern with zeros
        // clears f, marking the data as loaded.
        if (numZeros > 0) {
            compactData.c[magnitude.toInt()] =
                (numZeros - magnitude - 1).toByte()
            // d tracks the largest magnitude with a pattern, which clamps lookups while
            // formatting.
            if (magnitude > compactData.d) {
                compactData.d = magnitude
            }
            compactData.f = false
        }
    }
}
