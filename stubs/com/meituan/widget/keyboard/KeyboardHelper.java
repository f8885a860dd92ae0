/* Stand-in for com.meituan.widget.keyboard.KeyboardHelper (outside code, not served). */
package com.meituan.widget.keyboard;

public class KeyboardHelper {
}
