/*
 * Enum giving each main tab a number. FRIENDS is the only tab and has number 1.
 */
package co.braterix.presentation.main

enum class MainTab(val number: Int) {
    FRIENDS(number = 1)
}
