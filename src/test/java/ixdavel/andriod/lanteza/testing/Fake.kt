package ixdavel.andriod.lanteza.testing

import android.database.sqlite.SQLiteFullException
import ixdavel.andriod.lanteza.core.data.RepoEvent
import kotlinx.coroutines.flow.flow
import java.lang.reflect.Proxy

/** An interface whose named methods answer from [answers] (suspend ones too); any other call fails the test. */
inline fun <reified T> fake(vararg answers: Pair<String, (Array<Any?>) -> Any?>): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        val answer = answers.toMap()[method.name] ?: error("unexpected call ${method.name}")
        answer(args ?: emptyArray())
    } as T

/** A fake's answer for a store that fails: its flow throws SQLiteFullException([message]), as a full disk does. */
fun failing(message: String): (Array<Any?>) -> Any? = { _ -> flow<RepoEvent> { throw SQLiteFullException(message) } }
