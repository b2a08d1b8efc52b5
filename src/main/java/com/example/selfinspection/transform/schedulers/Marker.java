package com.example.selfinspection.transform.schedulers;

/**
 * Marker interface.
 */
public interface Marker {
}
