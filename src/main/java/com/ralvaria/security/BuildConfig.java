package com.ralvaria.security;

/** Build constants of the security module. */
public final class BuildConfig {
    public static final boolean IS_TEST = false;
}
