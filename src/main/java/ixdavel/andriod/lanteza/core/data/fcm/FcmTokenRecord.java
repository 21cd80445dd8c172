/*
 * Empty abstract class; only a subclass of it can be instantiated.
 */
package ixdavel.andriod.lanteza.core.data.fcm;

public abstract class FcmTokenRecord {}
