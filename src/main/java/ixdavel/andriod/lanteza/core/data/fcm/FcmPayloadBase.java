/*
 * Defines an abstract class with no members; only subclasses can be instantiated.
 */
package ixdavel.andriod.lanteza.core.data.fcm;

public abstract class FcmPayloadBase {}
