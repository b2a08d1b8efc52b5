/*
 * Gives cleanup code one call for any number of resources; because failures are caught inside the
 * loop, a close that throws never stops the later ones.
 */
package com.example.selfinspection.transform;

import java.io.Closeable;

public class IoUtils {
    /**
     * Closes each non-null closeable, ignoring any failure.
     */
    public static void closeQuietly(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
