/*
 * Allocates an instance by first checking the class with InstanceAllocator.checkInstantiable, then
 * invoking the stored method statically with the class and the fixed int argument. Any failure
 * from either step propagates to the caller.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.lang.reflect.Method;

public class ReflectiveFactory extends InstanceAllocator {

    public final Method method;

    public final int arg;

    public ReflectiveFactory(Method method, int arg) {
        super();
        this.method = method;
        this.arg = arg;
    }

    @Override
    public <T> T resolve(Class<T> clazz) throws Exception {
        InstanceAllocator.checkInstantiable(clazz);
        return (T) method.invoke(null, clazz, arg);
    }

}
