/*
 * Supplies LocalRandom's generator by casting whatever RandomThreadLocal.get returns to
 * java.util.Random on each access.
 */
package app.random

class ThreadLocalRandom : LocalRandom() {

	private val threadLocal = RandomThreadLocal()

	override val random: java.util.Random
		get() = threadLocal.get() as java.util.Random
}
