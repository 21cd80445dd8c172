/*
 * Exception handleApi returns for IOException failures; message has a default.
 */
package ixdavel.andriod.lanteza.core.data.network.networkHandler

class NoInternetException(
    override val message: String = "No internet connection"
) : Exception()
