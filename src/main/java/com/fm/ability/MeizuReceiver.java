/*
 * Subclass that exposes the library's Meizu push receiver under this package, unchanged.
 */
package com.fm.ability;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuReceiver extends MeizuPushReceiver {}
