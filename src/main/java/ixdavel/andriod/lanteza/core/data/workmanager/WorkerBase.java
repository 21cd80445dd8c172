/*
 * Declares an empty abstract class with no fields or methods; it cannot be instantiated directly.
 */
package ixdavel.andriod.lanteza.core.data.workmanager;

public abstract class WorkerBase {
}
