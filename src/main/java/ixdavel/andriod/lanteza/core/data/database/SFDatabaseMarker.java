/*
 * An empty abstract class with no fields or methods, which cannot be instantiated on its own.
 */
package ixdavel.andriod.lanteza.core.data.database;

public abstract class SFDatabaseMarker {}
