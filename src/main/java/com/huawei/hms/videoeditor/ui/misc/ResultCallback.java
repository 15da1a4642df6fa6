/*
 * Callback receiving either a failure or a call's response.
 */
package com.huawei.hms.videoeditor.ui.misc;

public interface ResultCallback {
  void onFailure(Failure f);

  void onResponse(Call c, Response r, RequestTask.Callback callback);
}
