/*
 * Response wrapper that copies the error code and message from an HttpTaskResponse when built. It
 * takes the raw Closeable body later through setBody, and getRawResponse returns null until then.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.Closeable;

public class TaskResult<R extends ResultEntity> implements TaskResponse<R> {
    public int errorCode;

    public String message;

    public Closeable body;
    public R result;

    public TaskResult(HttpTaskResponse taskHttpResponse) {
        this.errorCode = taskHttpResponse.errorCode;
        this.message = taskHttpResponse.message;
    }

    public void setBody(Closeable closeable) {
        this.body = closeable;
    }

    @Override
    public int getErrorCode() {
        return this.errorCode;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public TaskError getError() {
        return null;
    }

    @Override
    public Closeable getRawResponse() {
        return this.body;
    }

    @Override
    public String toString() {
        // Starts with "TaskResult{errorCode=", puts the message after ", message='" and ends with
        // '}'. The body is printed through StringBuilder.append(Object), so a body that was never
        // set prints null.
        StringBuilder builder = StringBuilderFactory.create("TaskResult{errorCode=");
        builder.append(this.errorCode);
        builder.append(", message='");
        BuilderAppender.appendAll(builder, this.message, '\'', ", rawResponse=");
        builder.append(this.body);
        builder.append('}');
        return builder.toString();
    }
}
