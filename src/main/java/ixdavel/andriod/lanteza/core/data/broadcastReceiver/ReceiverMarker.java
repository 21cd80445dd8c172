/*
 * A memberless abstract class: it carries only its type and cannot be instantiated.
 */
package ixdavel.andriod.lanteza.core.data.broadcastReceiver;

public abstract class ReceiverMarker {
}
