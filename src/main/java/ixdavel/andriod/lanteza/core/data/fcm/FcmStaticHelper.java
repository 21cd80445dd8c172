/*
 * Abstract class whose static initialize() has an empty body, so calling it changes nothing.
 */
package ixdavel.andriod.lanteza.core.data.fcm;

public abstract class FcmStaticHelper {
    public static void initialize() {}
}
