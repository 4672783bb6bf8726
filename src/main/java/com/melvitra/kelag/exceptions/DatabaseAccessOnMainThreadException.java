/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.melvitra.kelag.exceptions;

public class DatabaseAccessOnMainThreadException  extends RuntimeException {

    public DatabaseAccessOnMainThreadException(String message) {
        super(message);
    }
}
