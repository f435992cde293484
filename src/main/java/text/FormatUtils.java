/*
 * Finishes a model's text: a builder holding "P(id=", with 7 and ')', gives "P(id=7)".
 */
package text;

/** toString step of the models: appends the int and the closing char. */
public final class FormatUtils {
    public static String appendAndBuild(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }
}
