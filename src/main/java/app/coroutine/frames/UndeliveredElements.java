/*
 * Runs a handler for an element that could not be delivered and turns any throwable from it into
 * an UndeliveredElementException. The catching variant lets a caller chain several handler calls
 * into one exception, attaching later failures as suppressed. The plain entry point starts with no
 * previous exception and hands any result to the coroutine exception handling of the given
 * context.
 */
package app.coroutine.frames;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public abstract class UndeliveredElements {
    public static final void callUndeliveredElement(Function1 function1, Object obj, CoroutineContext coroutineContext) {
        // Mask 2 makes the default variant pass null as the previous exception, so one failure
        // yields a fresh exception.
        UndeliveredElementException exception = callUndeliveredElementCatchingException$default(function1, obj, null, 2, null);
        if (exception != null) {
            // Nothing is thrown to the caller. A null result means the handler finished normally
            // and nothing is reported.
            CoroutineExceptionHandlerKt.handleCoroutineException(coroutineContext, exception);
        }
    }

    public static final UndeliveredElementException callUndeliveredElementCatchingException(Function1 function1, Object obj, UndeliveredElementException undeliveredElementException) {
        try {
            function1.invoke(obj);
        } catch (Throwable th) {
            // An existing exception is reused unless the new throwable is already its cause. For
            // example, a first failure A creates a wrapper with cause A, and a later failure B is
            // added to that wrapper as suppressed.
            if (undeliveredElementException != null && undeliveredElementException.getCause() != th) {
                ExceptionsKt.addSuppressed(undeliveredElementException, th);
                return undeliveredElementException;
            }
            // Reached when no exception was passed in, or when the passed one already has th as
            // its cause. In both cases a new wrapper is returned in place of the given one.
            return new UndeliveredElementException("Exception in undelivered element handler for " + obj, th);
        }
        // On success the passed exception comes back unchanged, which is null when none was given.
        return undeliveredElementException;
    }

    public static UndeliveredElementException callUndeliveredElementCatchingException$default(Function1 function1, Object obj, UndeliveredElementException undeliveredElementException, int i, Object marker) {
        // Bit 2 of the mask selects the default null for the previous exception. The marker
        // argument is ignored.
        if ((i & 2) != 0) {
            undeliveredElementException = null;
        }
        return callUndeliveredElementCatchingException(function1, obj, undeliveredElementException);
    }
}
