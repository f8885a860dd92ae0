/* Stand-in for the host app's model library Strings (outside code, not served). */
package com.sankuai.model.utils;

public final class Strings {
    private Strings() {
    }

    /**
     * The items' texts with separator between them; a null list gives "".
     */
    public static String join(CharSequence separator, Iterable<?> items) {
        StringBuilder builder = new StringBuilder();
        if (items != null) {
            boolean first = true;
            for (Object item : items) {
                if (!first) {
                    builder.append(separator);
                }
                builder.append(item);
                first = false;
            }
        }
        return builder.toString();
    }
}
