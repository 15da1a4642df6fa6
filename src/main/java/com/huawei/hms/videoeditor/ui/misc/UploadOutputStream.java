/*
 * Output stream whose constructor fixes its mode. It either forwards writes to a wrapped stream or
 * cuts them into chunks of at most 8192 bytes and puts them on a blocking queue.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.network.embedded.r;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;

public class UploadOutputStream extends OutputStream {

  // 0: writes are split into chunks and queued, 1: writes go to the wrapped stream
  public final int mode;

  /**
   * Holds the queue in mode 0 and the wrapped stream in mode 1; every method casts it according to
   * mode.
   */
  public Object target;

  public UploadOutputStream(LinkedBlockingQueue uploadQueue) {
    mode = 0;
    target = uploadQueue;
  }

  public UploadOutputStream(r httpOutputStream) {
    mode = 1;
    target = httpOutputStream;
  }

  @Override
  public void write(byte[] bytes) throws IOException {
    if (mode == 1) {
      write(bytes,0,bytes.length);
    } else {
      write(bytes,0,bytes.length);
    }
  }

  @Override
  public void write(byte[] bytes, int offset, int byteCount) throws IOException {
    if (mode == 1) {
      r outputStream = (r) target;
      outputStream.write(bytes,offset, byteCount);
    } else {
      LinkedBlockingQueue<byte[]> bytesQueue = (LinkedBlockingQueue<byte[]>) target;
      int byteLength = byteCount;
      double chunkSize = 8 * 1024;
      try {
        // The chunk count rounds up: 20000 bytes give ceil(20000 / 8192) = 3 chunks of 8192, 8192
        // and 3616 bytes. A byte count of zero queues nothing.
        byte[][] chunks = new byte[(int) Math.ceil(byteLength / chunkSize)][];
        for (int i = 0; i < chunks.length; i++) {
          int start = (int) Math.floor(i * chunkSize);
          int end = (int) Math.floor(i * chunkSize + chunkSize);
          if (end > byteLength) {
            end = byteLength;
          }
          // Each chunk is a fresh copy starting at the caller's offset, so the caller may reuse
          // its array after write returns.
          chunks[i] = Arrays.copyOfRange(bytes, offset + start, offset + end);
          // put waits while a bounded queue is full. An interrupt ends the loop after a warning,
          // and chunks already queued stay in place.
          bytesQueue.put(chunks[i]);
        }
      } catch (InterruptedException e) {
        Logger.w("CronetOutputStream", "An error occurred when cronet upload data or split byte.");
      }
    }

  }

  @Override
  public void write(int oneByte) throws IOException {
    if (mode == 1) {
      // This writes the low eight bits of the value as one byte. For example, 65 is written as the
      // single byte 65.
      write(new byte[] {(byte) oneByte});
    } else {
      write(new byte[] {(byte) oneByte});
    }
  }

  @Override
  public void flush() throws IOException {
    if (mode == 1) {
      r outputStream = (r) target;
      outputStream.flush();
    } else {
      // In queue mode, flush and close fall back to OutputStream's defaults, which do nothing.
      super.flush();
    }
  }

  @Override
  public void close() throws IOException {
    if (mode == 1) {
      r outputStream = (r) target;
      outputStream.close();
    } else {
      super.close();
    }
  }
}
