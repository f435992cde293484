package locale.compat;

/**
 * Exception that indicates that an operation was canceled.
 */
public class OperationCanceledException extends RuntimeException {
    // Every variant except 1 falls back to a default message when none is given.
    public OperationCanceledException(String message, int variant) {
        // Example: (null, 0) gives the default message; (null, 1) keeps null; a non-null message
        // is always kept.
        super((variant != 1) ? ((message == null) ? "The operation has been canceled." : message) : message);
    }

    public OperationCanceledException(Throwable throwableCause) {
        super(throwableCause);
    }

    public OperationCanceledException(String description, Throwable throwableCause) {
        super(description, throwableCause);
    }

}
