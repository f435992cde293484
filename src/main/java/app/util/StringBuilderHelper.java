package app.util;

/**
 * The one StringBuilder tail the toString() methods share: appends the last value and the closing
 * character, and returns the text.
 */
public final class StringBuilderHelper {
    public static String appendAndBuild(StringBuilder sb, String s, char c) {
        return sb.append(s).append(c).toString();
    }

    public static String appendWithSuffix(StringBuilder sb, String s, char c) {
        return appendAndBuild(sb, s, c);
    }

    public static String appendAndClose(StringBuilder sb, String s, char c) {
        return appendAndBuild(sb, s, c);
    }

    public static String finish(StringBuilder sb, String s, char c) {
        return appendAndBuild(sb, s, c);
    }

    public static String a(StringBuilder sb, String s, char c) {
        return appendAndBuild(sb, s, c);
    }
}
