/*
 * Debug logging helpers that write the calling stack frames, and optionally a value, to the log
 * under TAG.
 */
package com.almenia;

import android.util.Log;

public class StartUtil {
    public static final String TAG = StartUtil.class.getSimpleName();

    public static void logTag() {
        StackTraceElement[] elements = new Throwable().getStackTrace();
        // Frame 0 is logTag itself, so frame 1 is its caller and frame 2 is the caller's caller.
        Log.d(StartUtil.TAG, "\n" + elements[1] + "\n" + elements[2]);
    }

    public static void logTag(Object object) {
        StackTraceElement[] elements = new Throwable().getStackTrace();
        StringBuilder builder =
                new StringBuilder("\n" + elements[3] + "\n" + elements[2] + "\n" + elements[1]);
        builder.append("\n");
        if (object == null) {
            builder.append("object = null");
        } else if (object instanceof Object[]) {
            Object[] arrays = (Object[]) object;
            builder.append(arrays[0].getClass());
            builder.append("[] =");
            for (Object o : arrays) {
                builder.append(" ").append(o).append(",");
            }
            // Drops the trailing comma: an Integer array {1, 2} logs "class java.lang.Integer[] =
            // 1, 2".
            builder.deleteCharAt(builder.length() - 1);
        } else {
            builder.append(object.getClass().getSimpleName()).append(" = ").append(object);
        }
        Log.d(StartUtil.TAG, builder.toString());
    }
}
