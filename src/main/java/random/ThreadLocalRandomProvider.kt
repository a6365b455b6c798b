/*
 * Supplies its Random by casting whatever implStorage returns on each read.
 */
package random

import java.util.Random

class ThreadLocalRandomProvider : PlatformRandomBase() {
    private val implStorage = RandomStorage()
    override val random: Random
        get() = implStorage.get() as Random
}
