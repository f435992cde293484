/*
 * Joins a prefix, a cell's string form and a closing character.
 */
package app.screen;

public final class WidgetMessages {
    public static String buildMessage(String message, WidgetCell widgetView, char endChar) {
        return message + widgetView + endChar;
    }
}
