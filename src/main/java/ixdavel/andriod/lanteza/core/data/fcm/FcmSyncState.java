/*
 * An abstract class with no fields or methods, instantiable only through subclasses.
 */
package ixdavel.andriod.lanteza.core.data.fcm;

public abstract class FcmSyncState {}
