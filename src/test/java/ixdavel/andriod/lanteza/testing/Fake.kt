package ixdavel.andriod.lanteza.testing

import java.lang.reflect.Proxy

/** An interface whose named methods answer from [answers] (suspend ones too); any other call fails the test. */
inline fun <reified T> fake(vararg answers: Pair<String, (Array<Any?>) -> Any?>): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        val answer = answers.toMap()[method.name] ?: error("unexpected call ${method.name}")
        answer(args ?: emptyArray())
    } as T
