// Stand-in for the Huawei framework's reflection helper (not served): whether a class of that
// name is present and has a public method of that name.
package com.huawei.hms.framework.common;

import java.lang.reflect.Method;

public final class ReflectionUtils {
    public static boolean checkCompatible(String className, String methodName) {
        try {
            for (Method m : Class.forName(className).getMethods()) {
                if (m.getName().equals(methodName)) {
                    return true;
                }
            }
        } catch (ClassNotFoundException | LinkageError e) {
            // absent: not compatible
        }
        return false;
    }
}
