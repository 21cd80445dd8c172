package app.error;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Checked exception that carries an int code with its message; the message goes through Preconditions.checkNotEmpty
 * before the superclass stores it.
 */
public class ErrorCodeException extends Exception {
    private final int code;

    public ErrorCodeException(String message, int code) {
        super(Preconditions.checkNotEmpty(message, "Provided message must not be empty."));
        this.code = code;
    }

    public ErrorCodeException(String message, int code, Throwable cause) {
        super(Preconditions.checkNotEmpty(message, "Provided message must not be empty."), cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
