package com.huawei.hms.videoeditor.ui.misc;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.SocketException;
import java.util.Objects;

/**
 * The execution state of a call, recording which kind of failure occurred.
 */
public class CallState {
    /**
     * The request for the call.
     */
    public final CallRequest request;


    /**
     * Whether the call timed out.
     */
    public volatile boolean timedOut;

    /**
     * Whether the call failed due to some network error.
     */
    public volatile boolean networkFailed;

    /**
     * Whether the call failed, due to some other error.
     */
    public volatile boolean failed;

    /**
     * Whether the call was canceled.
     */
    public volatile boolean canceled;

    /**
     * Whether the call failed due to protocol error.
     */
    public volatile boolean protocolFailed;

    /**
     * Exception associated with the failure, if any.
     */
    public volatile IOException exception;

    /**
     * Free-form message for the call; not set by this class.
     */
    public String message;

    /**
     * Construct a new, initial {@code CallState} for the given request.
     *
     * @param request request for the call
     */
    public CallState(@NonNull CallRequest request) {
        this.request = request;
    }

    /**
     * Get the request for this call state.
     *
     * @return the request
     */
    @NonNull
    public CallRequest getRequest() {
        // A null request only comes from FailedCallState in this class, since the public
        // constructor is declared with a non-null request.
        if (request == null) {
            throw new IllegalArgumentException();
        }
        return request;
    }

    /**
     * Whether an error occurred in the processing of this call.
     *
     * @return true if an error occurred, false otherwise
     */
    public boolean hasError() {
        // Only the flags count. A recorded exception or message alone does not make this true.
        return timedOut || networkFailed || failed || canceled || protocolFailed;
    }

    /**
     * Record the given exception, which has been thrown from processing the call.
     *
     * @param e exception to be recorded
     */
    public void recordError(IOException e) {
        // The branches are tested in order and the first match wins, so only one flag is set per
        // call. Cancel and ignored signals match only their shared INSTANCE by identity. Any other
        // instance falls through to the generic failed branch.
        if (e instanceof CallTimeoutException) {
            timedOut = true;
            exception = e;
        } else if (e instanceof NetworkFailureException) {
            networkFailed = true;
            exception = e;
        } else if (e == CancelSignal.INSTANCE) {
            // A cancel sets only the flag and leaves exception unchanged.
            canceled = true;
        } else if (e instanceof ProtocolFailureException) {
            protocolFailed = true;
            exception = e;
        } else if (e == IgnoredSignal.INSTANCE) {
            // Nothing is recorded for this signal
        } else {
            failed = true;
            exception = e;
            if (!(e instanceof SocketException)) {
                Objects.toString(e);
            }
        }
    }

    /**
     * A utility subclass to quickly construct a failed call state, with an exception.
     */
    public static class FailedCallState extends CallState {

        /**
         * Construct a failed call state, with the given exception.
         *
         * @param exception the failure exception
         */
        public FailedCallState(IOException exception) {
            // The request is null for this subclass, so getRequest() throws
            // IllegalArgumentException on a FailedCallState.
            super(null);
            failed = true;
            this.exception = exception;
        }
    }
}
