// Stand-in for the Fotoapparat camera library: selectors pick one of the options a camera offers.
package io.fotoapparat.selector

import io.fotoapparat.parameter.*

typealias Selector<T> = Iterable<T>.() -> T?

private fun <T> pick(v: T): Selector<T> = { v.takeIf { it in this } }

fun <T> firstAvailable(vararg selectors: Selector<T>): Selector<T> = { selectors.asSequence().mapNotNull { it(this) }.firstOrNull() }
fun back() = pick(LensPosition.BACK)
fun front() = pick(LensPosition.FRONT)
fun off() = pick(Flash.OFF)
fun torch() = pick(Flash.TORCH)
fun continuousFocusPicture() = pick(FocusMode.CONTINUOUS_FOCUS_PICTURE)
fun autoFocus() = pick(FocusMode.AUTO)
fun fixed() = pick(FocusMode.FIXED)
fun auto() = pick(AntiBandingMode.AUTO)
fun hz50() = pick(AntiBandingMode.HZ50)
fun hz60() = pick(AntiBandingMode.HZ60)
fun none() = pick(AntiBandingMode.NONE)
fun highestResolution(): Selector<Resolution> = { maxByOrNull { it.width.toLong() * it.height } }
fun highestFps(): Selector<FpsRange> = { maxByOrNull { it.max } }
fun manualJpegQuality(quality: Int) = pick(quality)
fun defaultExposure() = pick(0)
fun lowestSensorSensitivity(): Selector<Int> = { minOrNull() }
