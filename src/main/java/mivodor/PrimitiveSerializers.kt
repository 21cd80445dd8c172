/*
 * Exposes J6.a_2 instances for Kotlin primitives, Duration, Unit, unsigned types, Nothing and
 * primitive arrays. Single types get extension properties on their companion, read like
 * Int.intSerializer, while arrays and Nothing get top-level properties; every getter just returns
 * a member of an imported object each time it is read.
 */
package mivodor

import N6.D_2
import N6.O_2
import N6.P
import N6.Q_2
import N6.S_2
import N6.T_2
import N6.U_2
import N6.V_2
import N6.W_2
import N6.X_2
import N6.Y_2
import N6.Z_2
import N6.a0_2
import N6.d_2
import N6.e_2
import N6.f_2
import N6.g_2
import N6.i_2
import N6.j_2
import N6.l_2
import N6.m_2
import N6.n_2
import N6.q_2
import N6.r_2
import N6.v_2
import N6.w_2
import N6.y_2
import N6.z_2

import kotlin.time.Duration

val String.Companion.stringSerializer: J6.a_2<String>
    get() = Q_2.a;
val Duration.Companion.durationSerializer: J6.a_2<Duration>
    get() = n_2.a;

val Boolean.Companion.booleanSerializer: J6.a_2<Boolean>
    get() = e_2.a;
val Byte.Companion.byteSerializer: J6.a_2<Byte>
    get() = g_2.a;
val Char.Companion.charSerializer: J6.a_2<Char>
    get() = j_2.a;
val Double.Companion.doubleSerializer: J6.a_2<Double>
    get() = m_2.a;
val Float.Companion.floatSerializer: J6.a_2<Float>
    get() = r_2.a;
val Int.Companion.intSerializer: J6.a_2<Int>
    get() = w_2.a;
val Long.Companion.longSerializer: J6.a_2<Long>
    get() = z_2.a;
val Short.Companion.shortSerializer: J6.a_2<Short>
    get() = P.a;

/**
 * Unit is an object with no companion, so this extends Unit itself, and the value sits in member b
 * rather than a.
 */
val Unit.unitSerializer: J6.a_2<Unit>
    get() = a0_2.b;
val UByte.Companion.ubyteSerializer: J6.a_2<UByte>
    get() = T_2.a;
val UShort.Companion.ushortSerializer: J6.a_2<UShort>
    get() = Z_2.a;
val UInt.Companion.uintSerializer: J6.a_2<UInt>
    get() = V_2.a;
val ULong.Companion.ulongSerializer: J6.a_2<ULong>
    get() = X_2.a;

/**
 * Array types have no companion to extend, so these are top-level; each reads its holder's c
 * member.
 */
val booleanArraySerializer: J6.a_2<BooleanArray>
    get() = d_2.c;
val byteArraySerializer: J6.a_2<ByteArray>
    get() = f_2.c;
val charArraySerializer: J6.a_2<CharArray>
    get() = i_2.c;
val doubleArraySerializer: J6.a_2<DoubleArray>
    get() = l_2.c;
val floatArraySerializer: J6.a_2<FloatArray>
    get() = q_2.c;
val intArraySerializer: J6.a_2<IntArray>
    get() = v_2.c;
val longArraySerializer: J6.a_2<LongArray>
    get() = y_2.c;
/**
 * Nothing also lacks a companion, hence a top-level property, but unlike the arrays it reads
 * member a.
 */
val nothingSerializer: J6.a_2<Nothing>
    get() = D_2.a;
val shortArraySerializer: J6.a_2<ShortArray>
    get() = O_2.c;
val ubyteArraySerializer: J6.a_2<UByteArray>
    get() = S_2.c;
val uintArraySerializer: J6.a_2<UIntArray>
    get() = U_2.c;
val ulongArraySerializer: J6.a_2<ULongArray>
    get() = W_2.c;
val ushortArraySerializer: J6.a_2<UShortArray>
    get() = Y_2.c;
