/*
 * Appends an exception's message to the caller's builder and passes the result to IntentLogger.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class ExceptionLogger {

  public static void logException(Exception e, StringBuilder stringBuilder, String str,
      boolean isLog) {
    stringBuilder.append(e.getMessage());
    IntentLogger.log(str, stringBuilder.toString(),isLog);
  }
}
