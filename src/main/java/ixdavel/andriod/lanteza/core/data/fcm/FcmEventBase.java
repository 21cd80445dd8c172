/*
 * Declares an empty abstract class, usable only as a supertype.
 */
package ixdavel.andriod.lanteza.core.data.fcm;

public abstract class FcmEventBase {}
