/*
 * Defers one static call until invoke: the action picks the static function a on one of 30
 * classes. Source is cast to that function's parameter type, and the result is returned unchanged.
 * Most cases cast source to the class that owns the function, but cases 4 and 17 expect a Job and
 * a FeedAdAdapter. A wrong type shows up as ClassCastException only when invoke runs.
 */
package PridaTix;

import com.yandex.mobile.ads.feed.FeedAdAdapter;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;

import yads.c05;
import yads.c40;
import yads.d13;
import yads.d52;
import yads.di2;
import yads.dm2;
import yads.fh;
import yads.g91;
import yads.i32;
import yads.im2;
import yads.jb;
import yads.kj5;
import yads.km2;
import yads.m23;
import yads.mc1;
import yads.mf4;
import yads.mm2;
import yads.n02;
import yads.oi2;
import yads.p83;
import yads.qh;
import yads.qm;
import yads.qv2;
import yads.r50;
import yads.rh0;
import yads.rq5;
import yads.tn1;
import yads.tq5;
import yads.u02;
import yads.vr5;

/** Calls one of several static functions on {@code source}, chosen by {@code action}, and returns its result. */
public final class ReturnValueSupplier implements Function0 {
  public final int action;
  public final Object source;

  public ReturnValueSupplier(Object source, int action) {
    this.action = action;
    this.source = source;
  }

  @Override
  public Object invoke() {
    // Nothing is cached, so each invoke calls the static function again. Two invokes mean two
    // calls and possibly two different results.
    return switch (action) {
      case 0 -> c05.a((c05) source);
      case 1 -> c40.a((c40) source);
      case 2 -> d13.a((d13) source);
      case 3 -> d52.a((d52) source);
      case 4 -> di2.a((Job) source);
      case 5 -> dm2.a((dm2) source);
      case 6 -> fh.a((fh) source);
      case 7 -> g91.a((g91) source);
      case 8 -> i32.a((i32) source);
      case 9 -> im2.a((im2) source);
      case 10 -> jb.a((jb) source);
      case 11 -> kj5.a((kj5) source);
      case 12 -> km2.a((km2) source);
      case 13 -> m23.a((m23) source);
      case 14 -> mc1.a((mc1) source);
      case 15 -> mf4.a((mf4) source);
      case 16 -> mm2.a((mm2) source);
      case 17 -> n02.a((FeedAdAdapter) source);
      case 18 -> oi2.a((oi2) source);
      case 19 -> p83.a((p83) source);
      case 20 -> qh.a((qh) source);
      case 21 -> qm.a((qm) source);
      case 22 -> qv2.a((qv2) source);
      case 23 -> r50.a((r50) source);
      case 24 -> rh0.a((rh0) source);
      case 25 -> rq5.a((rq5) source);
      case 26 -> tn1.a((tn1) source);
      case 27 -> tq5.a((tq5) source);
      case 28 -> u02.a((u02) source);
      // Every action outside 0 to 28, including negatives, is routed to vr5.a.
      default -> vr5.a((vr5) source);
    };
  }
}
