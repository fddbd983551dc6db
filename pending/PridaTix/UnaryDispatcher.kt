/*
 * Holds up to eight captured values and replays them into one of two static helpers when invoked
 * with a single argument. Each public constructor fixes `kind` and slots its arguments into the
 * shared fields.
 */
package PridaTix

import android.text.method.KeyListener

import java.util.ArrayList

import kotlin.jvm.internal.Ref

import yads.ak1
import yads.f81
import yads.mt
import yads.ni1
import yads.qj1
import yads.qu1
import yads.t61
import yads.ty1
import yads.uj1
import yads.xw0
import yads.y61

class UnaryDispatcher private constructor(
  val kind: Int,
  val first: Any?,
  val second: Any?,
  val third: ty1,
  val fourth: Any?,
  val fifth: Any?,
  val sixth: Any?,
  val seventh: Any?,
  val eighth: Any?,
) : Function1<Any?, Any?> {
  /**
   * Stores the values in declaration order under kind 0.
   */
  constructor(ak: ak1, second: qj1, third: ty1, fourth: uj1, fifth: mt, sixth: xw0, seventh: ni1, eighth: ArrayList<*>) : this(0, ak, second, third, fourth, fifth, sixth, seventh, eighth)

  /**
   * Stores values under kind 1 but reorders them: `f` goes to `fourth`, `third` keeps its slot,
   * and `function` lands in `sixth`.
   */
  constructor(
    t: t61,
    second: Ref.ObjectRef<*>,
    f: f81,
    fifth: KeyListener,
    third: ty1,
    function: Function1<*, *>,
    seventh: BinaryDispatcher,
    eighth: qu1,
  ) : this(
    1,
    t,
    second,
    third,
    f,
    fifth,
    function,
    seventh,
    eighth
  )

  override fun invoke(p1: Any?): Any? = when (kind) {
    // Kind 0 requires `p1` to be a Boolean, and any other kind passes it through uncast.
    0 -> uj1.a(first as ak1, second as qj1, third, fourth as uj1, fifth as mt, sixth as xw0, seventh as ni1, eighth as ArrayList<*>, p1 as Boolean)

    else -> y61.a(
      first as t61,
      second as Ref.ObjectRef<*>,
      fourth as f81,
      fifth as KeyListener,
      third,
      sixth as Function1<*, *>,
      seventh as BinaryDispatcher,
      eighth as qu1,
      p1
    )
  }
}
