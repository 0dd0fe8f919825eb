/*
 * Stand-in for the Umeng self-update service's answer (an outside service that can't be had here).
 * The app only passes it on.
 */
package com.umeng.update;

public class UpdateResponse {
}
