/* Stand-in for roboguice.util.Ln (outside code, not served). */
package roboguice.util;

public class Ln {
}
