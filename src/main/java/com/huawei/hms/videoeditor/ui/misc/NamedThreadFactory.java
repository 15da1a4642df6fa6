/*
 * Creates threads that all get the same fixed name and daemon flag, so the name alone cannot tell
 * apart threads made by one factory.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.concurrent.ThreadFactory;

/**
 * 使用固定名称创建线程的工厂
 */
public final class NamedThreadFactory implements ThreadFactory {
    /**
     * 线程名称
     */
    public final String threadName;

    /**
     * 是否是守护线程
     */
    public final boolean daemon;

    /**
     * 构造函数
     */
    public NamedThreadFactory(String name, boolean isDaemon) {
        this.threadName = name;
        this.daemon = isDaemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, threadName);
        thread.setDaemon(daemon);
        return thread;
    }
}
