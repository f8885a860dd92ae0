/* Stand-in for the hplus block framework's HostBlock (outside code, not served). */
package com.meituan.android.hplus.ripper.block;

/** A block that hosts a presenter and hands it the page's whiteboard. */
public class HostBlock extends BaseBlock {
}
