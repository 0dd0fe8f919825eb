package com.veldetor.dada;

/**
 * The only menu handle, with type byte 0x0a and entry index 0.
 */
public final class R$menu {
    public static final int main=0x7f0a0000;
}
