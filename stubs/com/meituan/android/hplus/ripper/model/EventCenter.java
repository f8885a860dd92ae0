/* Stand-in for the hplus block framework's EventCenter (outside code, not served). */
package com.meituan.android.hplus.ripper.model;

/** Another name the pages use for their whiteboard (see RipperModel). */
public class EventCenter extends RipperModel {
}
