/* Stand-in for the hplus block framework's WhiteBoard (outside code, not served). */
package com.meituan.android.hplus.ripper.model;

/** Another name the pages use for their whiteboard (see RipperModel). */
public class WhiteBoard extends RipperModel {
    /** How many keys the page expects; the stand-in's store grows as needed, so it is only a hint. */
    public void setCapacity(int capacity) {
    }
}
