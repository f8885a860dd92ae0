/* Stand-in for the hplus block framework's BaseBlock (outside code, not served). */
package com.meituan.android.hplus.ripper.block;

/** A block that can host presenters: what a presenter is started with. */
public class BaseBlock extends Block {
}
