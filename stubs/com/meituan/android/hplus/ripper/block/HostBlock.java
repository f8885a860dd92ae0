/* Stand-in for the hplus block framework's HostBlock (outside code, not served). */
package com.meituan.android.hplus.ripper.block;

public class HostBlock {
}
