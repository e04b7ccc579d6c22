/*
 * Declares an empty nested permission class that holds no fields.
 */
package com.raldabex.englisharabictranslator;

public final class Manifest {

    public static final class permission {
    }
}
