package ui.helpers

import android.graphics.Color

/**
 * Parses a HEX color string. A short #RGB color is expanded to #RRGGBB first.
 * Example: #0FF => #00FFFF
 * Returns 0 for an empty string.
 */
fun String.parseHexColor(): Int {

    if(this.isEmpty()) {
        return 0
    }

    // Only length 4 (#RGB) is expanded. Any other length goes to Color.parseColor unchanged, which
    // throws if it can't parse it.
    val newHexColor: String = when (this.length) {
        4 -> "#" +
            this.substring(rangeOne) +
            this.substring(rangeOne) +
            this.substring(rangeTwo) +
            this.substring(rangeTwo) +
            this.substring(rangeThree) +
            this.substring(rangeThree)
        else -> this
    }

    return Color.parseColor(newHexColor)

}

/**
 * Single-character ranges, so substring(1..1) returns just the second character.
 */
val rangeOne = 1..1
val rangeTwo = 2..2
val rangeThree = 3..3
